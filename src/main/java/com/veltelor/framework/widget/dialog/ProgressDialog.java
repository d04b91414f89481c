/*
 * Shows a dialog that the back key and outside touches cannot close, holding a SeekBar whose value
 * callers can update from any thread. The view, seek bar and dialog are built on the first show
 * and reused afterwards. setProgress does nothing until that first show has found the seek bar,
 * and it posts each value to the main thread through RxJava.
 */
package com.veltelor.framework.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.veltelor.framework.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 进度条弹窗
 */
public class ProgressDialog {
    private Context context;
    private View view;
    private Dialog progressDialog;
    private SeekBar dialogSeek;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;

    public ProgressDialog(Context context) {
        this.context = context;
        // Animations are loaded once per instance, unlike the static shared pair in AppDialog.
        mAnimIn = AnimationLoader.getInAnimation(context);
        mAnimOut = AnimationLoader.getOutAnimation(context);
    }

    /**
     * 显示进度条弹窗
     */
    public void showProgressDialog() {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_dialog_progress, null);
            dialogSeek = view.findViewById(R.id.dialog_seek);
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.progressDialogStyle);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            progressDialog.setOnShowListener(dialogInterface -> view.startAnimation(mAnimIn));
            progressDialog.setOnDismissListener(dialogInterface -> view.startAnimation(mAnimOut));
            // Together with setCancelable(false), consuming every key keeps back from closing the
            // dialog, so within this class only hideProgressDialog closes it.
            progressDialog.setOnKeyListener((dialogInterface, keyCode, event) -> true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏进度条弹窗
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 设置进度条进度值
     */
    public void setProgress(int progress) {
        // Calls made before the first show are dropped, not queued.
        if (dialogSeek == null)
            return;
        // Each call builds a one-shot observable that emits the value on an io thread and delivers
        // it on the main thread, so a background task can call setProgress(40) and the seek bar
        // moves to 40 on the UI thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(progress);
                emitter.onComplete();
            }
            //主线程更新
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer value) throws Exception {
                dialogSeek.setProgress(value);
            }
        });
    }
}
