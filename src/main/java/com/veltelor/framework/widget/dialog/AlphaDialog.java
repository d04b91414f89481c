/*
 * Shows one lazily built, cancelable dialog with the alpha style and view_dialog_alpha layout, and
 * reuses it across every show and hide call.
 */
package com.veltelor.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltelor.framework.R;

/**
 * 透明度Dialog
 */
public class AlphaDialog {
    private Context context;
    /**
     * Built on the first show and kept afterwards, so repeated shows reuse one dialog instead of
     * stacking new ones.
     */
    private Dialog alphaDialog;

    public AlphaDialog(Context context) {
        this.context = context;
    }

    /**
     * 显示弹窗
     */
    public void showAlphaDialog() {
        if (alphaDialog == null) {
            alphaDialog = new Dialog(context, R.style.alphaStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_alpha, null);
            alphaDialog.setContentView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            alphaDialog.setCancelable(true);
        }
        // The showing check lets callers invoke this repeatedly without showing the dialog twice.
        if (!alphaDialog.isShowing()) {
            alphaDialog.show();
        }
    }

    /**
     * 隐藏弹窗
     */
    public void hideAlphaDialog() {
        if (alphaDialog != null && alphaDialog.isShowing()) {
            alphaDialog.dismiss();
        }
    }
}
