/*
 * Builds a new animated custom dialog on each call, either with sure and cancel buttons or with a
 * sure button only, fills its texts and forwards clicks to the given listener. Both methods follow
 * the same order: load animations into shared static fields, inflate and attach the layout,
 * register show and dismiss animation listeners, show, then look up and fill the text views.
 * Titles that match the version-update or install prompts also left-align the content and block
 * keys.
 */
package com.veltelor.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltelor.framework.R;
import com.veltelor.framework.widget.dialog.callback.OnAppSureAndCancelListener;
import com.veltelor.framework.widget.dialog.callback.OnAppSureListener;

/**
 * app应用内弹窗
 */
public class AppDialog {
    /**
     * Static and overwritten on every call; the show and dismiss lambdas read these fields when
     * the event fires, so every open dialog uses the pair loaded by the most recent call.
     */
    private static AnimationSet mAnimIn;
    private static AnimationSet mAnimOut;

    /**
     * 确认和取消
     */
    public static void getDialogShowAndCancel(Context context, String title, String content, String sureTxt, String cancelTxt, OnAppSureAndCancelListener listener) {
        mAnimIn = AnimationLoader.getInAnimation(context);
        mAnimOut = AnimationLoader.getOutAnimation(context);
        Dialog dialog = new Dialog(context, R.style.appDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_sure_and_cancel, null);
        LinearLayout containerLin = view.findViewById(R.id.dialog_container_lin);
        dialog.setContentView(containerLin, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Registered before show so the in animation plays on the first display.
        dialog.setOnShowListener(dialogInterface -> view.startAnimation(mAnimIn));
        dialog.setOnDismissListener(dialogInterface -> view.startAnimation(mAnimOut));
        dialog.show();
        // Views are looked up through the dialog, which searches the content view set above.
        TextView tipTxt = dialog.findViewById(R.id.dialog_tip_txt);
        TextView contentTxt = dialog.findViewById(R.id.dialog_content_txt);
        TextView sureBtn = dialog.findViewById(R.id.dialog_sure_txt);
        TextView cancelBtn = dialog.findViewById(R.id.dialog_cancel_txt);
        // An empty or null title hides the tip text view; setText below still runs on it.
        if (TextUtils.isEmpty(title))
            tipTxt.setVisibility(View.GONE);
        tipTxt.setText(title);
        contentTxt.setText(content);
        sureBtn.setText(sureTxt);
        cancelBtn.setText(cancelTxt);
        // 版本更新/安装弹窗：内容左对齐，并屏蔽返回键
        if (title != null && (title.contains("发现新版本") || title.equals("安装应用"))) {
            contentTxt.setGravity(Gravity.START);
            // Returning true consumes every key event, including back, so the back key cannot
            // close this dialog.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> true);
        }
        // Cancel dismisses first and then notifies, so the listener runs with the dialog already
        // closing.
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null)
                listener.onDialogCancel();
        });
        sureBtn.setOnClickListener(v -> {
            // Dismissal happens only after onDialogSure and only when a listener is present; the
            // isShowing check skips a second dismiss if the callback already closed the dialog.
            if (listener != null) {
                listener.onDialogSure();
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * 确认
     */
    public static void getDialogShow(Context context, String title, String content, String sureTxt, OnAppSureListener listener) {
        mAnimIn = AnimationLoader.getInAnimation(context);
        mAnimOut = AnimationLoader.getOutAnimation(context);
        Dialog dialog = new Dialog(context, R.style.appDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_sure, null);
        LinearLayout containerLin = view.findViewById(R.id.dialog_container_lin);
        dialog.setContentView(containerLin, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnShowListener(dialogInterface -> view.startAnimation(mAnimIn));
        dialog.setOnDismissListener(dialogInterface -> view.startAnimation(mAnimOut));
        dialog.show();
        TextView tipTxt = dialog.findViewById(R.id.dialog_tip_txt);
        TextView contentTxt = dialog.findViewById(R.id.dialog_content_txt);
        TextView sureBtn = dialog.findViewById(R.id.dialog_sure_txt);
        if (TextUtils.isEmpty(title))
            tipTxt.setVisibility(View.GONE);
        tipTxt.setText(title);
        contentTxt.setText(content);
        sureBtn.setText(sureTxt);
        // 版本更新弹窗：内容左对齐，并屏蔽返回键
        if (title != null && title.contains("发现新版本")) {
            contentTxt.setGravity(Gravity.START);
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> true);
        }
        // Unlike the two-button variant, this dismisses before calling back and does so even when
        // the listener is null.
        sureBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null)
                listener.onDialogSure();
        });
    }
}
