/*
 * Submits a goods payment: the caller's map goes to postgoodsPaymentApi, the dialog is shown first
 * and hidden in both callbacks, and the String result reaches onPaymentApi before the message is
 * passed to Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.contract.PaymentShopContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class PaymentShopPresenter extends PaymentShopContract.Presenter {


    @Override
    public void getPaymentOrder(ArrayMap<String, Object> map) {
        view.showDialog();
        // Here the map comes before the callback, the opposite argument order to the calls in the
        // payment presenter.
        UserSubscribe.postgoodsPaymentApi(map,
                new RxSubscribe<String>() {
                    @Override
                    protected void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void onSuccess(String data, String resultMsg) {
                        view.hideDialog();
                        view.onPaymentApi(data);
                        Response.doResponse(context, resultMsg);
                    }

                    @Override
                    protected void onFailed(Throwable e, String msg) {
                        view.hideDialog();

                        // Failure gets the same handling as the other requests in these
                        // presenters: the view is told first, then the message goes to
                        // Response.doResponse.
                        view.onListApiFailure(e, msg);
                        Response.doResponse(context, msg);
                    }
                });
    }
}
