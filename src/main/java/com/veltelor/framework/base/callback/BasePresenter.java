/*
 * Base for presenters that keep a view and context from attachView until detachView, and tie Rx
 * subscriptions to that span through an RxManager created on each attach.
 */
package com.veltelor.framework.base.callback;

import android.content.Context;

import com.veltelor.framework.utils.http.response.RxManager;

import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;

/**
 * MVP框架Presenter基类
 *
 * @param <T> BaseView的实现
 */
public abstract class BasePresenter<T extends BaseView> {

    /**
     * View
     */
    protected T view;
    protected Context context;
    protected SoftReference<T> viewRef;
    protected RxManager rxManager;

    /**
     * 绑定View
     *
     * @param view View
     */
    public void attachView(Context context, T view) {
        if (view == null) {
            throw new NullPointerException("BasePresenter#attechView view can not be null");
        }
        this.context = context;
        this.view = view;
        this.viewRef = new SoftReference<T>(view);
        rxManager = new RxManager();
    }

    /**
     * 解绑View
     */
    public void detachView() {
        // Needs a prior attachView, which creates rxManager and viewRef; clearing disposables
        // first ends work started while attached before the view references are dropped.
        rxManager.clear();
        viewRef.clear();
        viewRef = null;
        view = null;
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable != null)
            rxManager.add(disposable);
    }
}
