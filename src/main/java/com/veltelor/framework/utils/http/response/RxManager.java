/*
 * Collects request subscriptions in one CompositeDisposable so clear disposes all of them at once.
 * The manager still accepts new additions afterwards.
 */
package com.veltelor.framework.utils.http.response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理请求订阅，解绑时统一取消
 */
public class RxManager {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void clear() {
        compositeDisposable.clear();
    }
}
