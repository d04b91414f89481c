package com.bridelix.cloud.view.countdowntimer;

import android.content.Context;

public class TimerUtils {

    /**
     * A started countdown of millis in format on bgDrawableRes. Type 0, the only one callers use,
     * is the single-view style.
     */
    public static MikyouCountDownTimer getTimer(int type, Context context, long millis, String format, int bgDrawableRes) {
        MikyouCountDownTimer timer = new MikyouCountDownTimer(context, millis, format, bgDrawableRes);
        timer.start();
        return timer;
    }
}
