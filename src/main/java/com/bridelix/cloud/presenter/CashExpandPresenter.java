/*
 * Runs two independent requests. getUserInfo fetches the user's info and passes it to
 * getUserInfoApi. postmoneyToCoinApi sends a map built by the caller and reports the reply to
 * onSuccessCoinApi. Each callback closes the dialog first, then hands the server message or error
 * to Response.doResponse. Only postmoneyToCoinApi calls showDialog itself.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.contract.CashExpandContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class CashExpandPresenter extends CashExpandContract.Presenter {
    @Override
    public void getUserInfo() {
        UserSubscribe.getUserInfo(new RxSubscribe<InfoBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(InfoBean bean, String msg) {
                view.hideDialog();
                // Here the view is updated before Response.doResponse runs, the reverse of the
                // order used by the list presenters.
                view.getUserInfoApi(bean);
                Response.doResponse(context,msg);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e,errorMsg);
                Response.doResponse(context,errorMsg);
            }
        });
    }

    @Override
    public void postmoneyToCoinApi(ArrayMap<String,Object> map) {
        view.showDialog();
        // In this UserSubscribe call the callback comes first and the caller's map comes last.
        UserSubscribe.postmoneyToCoinApi( new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                view.hideDialog();
                view.onSuccessCoinApi(data);
                Response.doResponse(context,msg);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e,errorMsg);
                Response.doResponse(context,errorMsg);
            }
        },map);
    }
}
