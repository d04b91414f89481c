/*
 * Counts down 60 seconds on the main thread, calling the callback once a second with the seconds
 * left and then once to stop. startTimer cancels any running count and calls the tick directly, so
 * 60 arrives at once. Each tick posts itself again one second later, reporting 60 down to 1 before
 * the stop call. A callback must be set before startTimer. timerDestroy cancels the pending tick
 * without the stop call.
 */
package com.veltelor.framework.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 验证码倒计时：每秒回调剩余秒数，结束时回调停止（主线程）
 */
public class TimerUtil {
    private static final int TOTAL_SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimerCallBack timerCallBack;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                timerCallBack.onTimerStartCallBack(secondsLeft--);
                handler.postDelayed(this, 1000);
            } else {
                timerCallBack.onTimerStopCallBack();
            }
        }
    };

    public void setTimerCallBack(TimerCallBack timerCallBack) {
        this.timerCallBack = timerCallBack;
    }

    public void startTimer() {
        handler.removeCallbacks(tick);
        secondsLeft = TOTAL_SECONDS;
        tick.run();
    }

    public void timerDestroy() {
        handler.removeCallbacks(tick);
    }

    public interface TimerCallBack {
        void onTimerStartCallBack(int secondsLeft);

        void onTimerStopCallBack();
    }
}
