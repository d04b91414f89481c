/*
 * Shows short or long toasts for a given context. It also copies text to the clipboard with a
 * short confirmation toast. getCopy uses the application object, so BaseApplication must already
 * be created.
 */
package com.veltelor.framework.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.veltelor.framework.BaseApplication;

/**
 * Toast工具
 */
public class ToastUtil {

    public static void mackToastSHORT(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void mackToastLONG(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 复制到剪贴板
     */
    public static void getCopy(String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the text argument.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        mackToastSHORT("复制成功", BaseApplication.instance);
    }
}
