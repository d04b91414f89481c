/*
 * Shows a loading dialog with an optional message, building the view and the dialog once per
 * instance and reusing them for every later show and hide.
 */
package com.veltelor.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelor.framework.R;

/**
 * 加载框
 */
public class LoadingDialog {
    private View view;
    private Dialog progressDialog;
    private Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * msg and cancelable take effect only on the first call. Later calls reuse the same view and dialog
     * unchanged.
     */
    public void showProgressDialog(boolean cancelable, String msg) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_dialog_loading, null);
            TextView msgTxt = view.findViewById(R.id.msg_txt);
            // An empty or null msg leaves whatever text the layout defines.
            if (!TextUtils.isEmpty(msg))
                msgTxt.setText(msg);
        }
        // The view must already exist here, because it becomes the dialog's content.
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.loadingStyle);
            progressDialog.setContentView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            progressDialog.setCancelable(cancelable);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Only dismisses; the dialog and view stay cached for the next showProgressDialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
