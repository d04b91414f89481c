/*
 * Backs the start screen with two independent requests, the app switch and the start image,
 * neither of which shows or hides a dialog. Each hands its Disposable to addDisposable, passes the
 * message to Response.doResponse and, only for a non-null bean, calls onSwitchSuccess or
 * onImgSuccess. Both failures go to onListApiFailure, so that callback alone does not tell the
 * view which request failed.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.StartImgBean;
import com.bridelix.cloud.bean.SwitchBean;
import com.bridelix.cloud.contract.StartContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class StartPresenter extends StartContract.Presenter {
    @Override
    public void getAppSwitchApi(HashMap<String, String> params) {
        UserSubscribe.getAppSwitchApi(params, new RxSubscribe<SwitchBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(SwitchBean bean, String message) {
                Response.doResponse(context,message);
                // If the body is null on success, the view gets neither onSwitchSuccess nor a
                // failure callback, so it must not wait for one.
                if (bean!=null){
                    view.onSwitchSuccess(bean);
                }
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.onListApiFailure(e,errorMsg);
                Response.doResponse(context,errorMsg);
            }
        });
    }

    /**
     * A null StartImgBean on success likewise leaves the view with neither onImgSuccess nor a
     * failure call.
     */
    @Override
    public void getStartImg() {
        UserSubscribe.getStartHomeApi(new RxSubscribe<StartImgBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }
            @Override
            protected void onSuccess(StartImgBean bean, String message) {
                Response.doResponse(context,message);
                if (bean!=null){
                    view.onImgSuccess(bean);
                }
            }
            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.onListApiFailure(e,errorMsg);
                Response.doResponse(context,errorMsg);
            }
        });
    }

}
