/*
 * Builds and shows a fresh AlertDialog on each call and routes its two buttons to an
 * OnAndListener.
 */
package com.veltelor.framework.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.veltelor.framework.R;
import com.veltelor.framework.widget.dialog.callback.OnAndListener;

/**
 * app二次性确认弹窗
 */
public class AndDialog {
    public static void getDialogAndShow(Context context, String title, String content, String sureMsg, String cancelMsg, OnAndListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialogStyle);
        // The condition reduces to title != null, so an empty string is still set as the title.
        if (!TextUtils.isEmpty(title) || title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(content);
        // The sure label goes on the negative button and the cancel label on the positive one;
        // with a null listener a click just closes the dialog.
        builder.setNegativeButton(sureMsg, (dialog, which) -> {
            if (listener != null)
                listener.onDialogSure();
        });
        builder.setPositiveButton(cancelMsg, (dialog, which) -> {
            if (listener != null)
                listener.onDialogCancel();
        });
        builder.show();
    }
}
