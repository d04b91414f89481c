/*
 * Sends the prize request built from the params map through UserSubscribe.postReceivePrize,
 * showing the dialog first and hiding it on either outcome. The Disposable goes to addDisposable;
 * success passes the message to Response.doResponse before calling the view, while failure calls
 * onListApiFailure before Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.contract.PrizePageContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class PrizePagePresenter extends PrizePageContract.Presenter {

    @Override
    public void postReceivePrizeApi(ArrayMap<String, Object> params) {
        view.showDialog();
        UserSubscribe.postReceivePrize(params, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                 addDisposable(d);
            }

            @Override
            protected void onSuccess(Object bean, String message) {
                 view.hideDialog();
                 Response.doResponse(context,message);
                 // The untyped result is forwarded even when null.
                 view.onSuccessReceivePrizeApi(bean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
               view.hideDialog();
               view.onListApiFailure(e,errorMsg);
               Response.doResponse(context,errorMsg);
            }
        });

    }
}
