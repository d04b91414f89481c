/*
 * Submits a withdrawal with a caller-built parameter map, showing the dialog while the request
 * runs and closing it on both outcomes. The server's reply object goes to onWithdrawalApi, and
 * failures go to onListApiFailure once the dialog is closed.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.contract.WithDrawalContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class WithDrawalPresenter extends WithDrawalContract.Presenter {
    /**
     * 提现
     */
    @Override
    public void getWithdrawal(ArrayMap<String, Object> map) {
        view.showDialog();
        UserSubscribe.postWithdrawalApi(map, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // The reply is typed Object, so the view receives it without any parsing here.
                view.onWithdrawalApi(bean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);

            }
        });
    }


}
