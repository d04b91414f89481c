/*
 * The constructor builds the TextView and renders the start value. Nothing here starts the
 * countdown; the inherited start() must be called. Each tick and the finish go through show, which
 * replaces HH, mm and ss in the format and colours every non-digit character. The style setters
 * restyle the view and redraw from millisLeft, so they may be called before or while the timer
 * runs.
 */
package com.bridelix.cloud.view.countdowntimer;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A countdown shown in its own TextView in the given format ("HH:mm:ss"). It ticks once a second
 * on the looper of the thread that made it (the main one for every caller), from TimerUtils.getTimer
 * until it ends or is cancelled, and reports each tick to onDate.
 */
public class MikyouCountDownTimer extends CountDownTimer {
    private final TextView mDateTv;
    private final String format;
    private int gapColor;
    /**
     * The last value shown, so the colour setters can redraw at once instead of waiting for the
     * next tick.
     */
    private long millisLeft;
    private OnDownListener onDownListener;

    public interface OnDownListener {
        void onDate(long millisLeft);
    }

    MikyouCountDownTimer(Context context, long millis, String format, int bgDrawableRes) {
        super(millis, 1000);
        this.format = format;
        mDateTv = new TextView(context);
        mDateTv.setGravity(Gravity.CENTER);
        mDateTv.setBackgroundResource(bgDrawableRes);
        // Separators start in the view's default text colour until setTimerGapColor changes it.
        gapColor = mDateTv.getCurrentTextColor();
        show(millis);
    }

    public MikyouCountDownTimer setTimerTextColor(int color) {
        // Separators keep gapColor through their own spans, so this recolours only the digits.
        mDateTv.setTextColor(color);
        show(millisLeft);
        return this;
    }

    public MikyouCountDownTimer setTimerTextSize(int px) {
        mDateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        return this;
    }

    public MikyouCountDownTimer setTimerPadding(int left, int top, int right, int bottom) {
        mDateTv.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * The colour of the separators between the digit groups.
     */
    public MikyouCountDownTimer setTimerGapColor(int color) {
        gapColor = color;
        show(millisLeft);
        return this;
    }

    public TextView getmDateTv() {
        return mDateTv;
    }

    public void setOnDownListener(OnDownListener onDownListener) {
        this.onDownListener = onDownListener;
    }

    public void cancelTimer() {
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        show(millisUntilFinished);
        if (onDownListener != null) onDownListener.onDate(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Ending goes through onTick with 0, so the view shows zeros and the listener gets
        // onDate(0).
        onTick(0);
    }

    private void show(long millis) {
        millisLeft = millis;
        // Rounds up to whole seconds: 1500 ms shows as 2 seconds, and 0 shows as 0.
        long seconds = (millis + 999) / 1000;
        // For example, 3725000 ms is 3725 s, giving HH "01", mm "02" and ss "05". Hours are not
        // capped, so 100 hours or more print three digits.
        String text = format.replace("HH", two(seconds / 3600)).replace("mm", two(seconds / 60 % 60)).replace("ss", two(seconds % 60));
        SpannableString span = new SpannableString(text);
        for (int i = 0; i < text.length(); i++) {
            // Every character that is not a digit takes gapColor, including the colons and any
            // other literal text in the format.
            if (!Character.isDigit(text.charAt(i))) {
                span.setSpan(new ForegroundColorSpan(gapColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mDateTv.setText(span);
    }

    private static String two(long value) {
        // Only values below 10 are padded, so 7 gives "07" and 45 stays "45".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
