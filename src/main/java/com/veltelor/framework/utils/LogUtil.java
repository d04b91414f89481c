/*
 * Forwards error, info and debug messages to android.util.Log only when ApplicationInfoUtil
 * reports a debuggable app; otherwise every call does nothing.
 */
package com.veltelor.framework.utils;

import android.util.Log;

/**
 * 日志工具：仅debug包输出
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (ApplicationInfoUtil.isDebug()) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (ApplicationInfoUtil.isDebug()) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (ApplicationInfoUtil.isDebug()) Log.d(tag, String.valueOf(msg));
    }
}
