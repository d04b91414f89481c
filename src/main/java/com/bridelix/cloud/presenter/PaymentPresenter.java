/*
 * Runs two payment steps: getPayOrderApi requests an order number and postPaymentApi submits the
 * payment, each with a map built by the caller. Both success paths hand the result to the view
 * before passing the message to Response.doResponse, the reverse of the order used in the other
 * presenters. Failures hide the dialog and report through onListApiFailure.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.OrderNoBean;
import com.bridelix.cloud.contract.PaymentContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class PaymentPresenter extends PaymentContract.Presenter {

    @Override
    public void getPayOrderApi(ArrayMap<String, Object> map) {
        // The map is the last argument here, after the callback, and this method does not show the
        // dialog before the request.
        UserSubscribe.getPayorderApi(new RxSubscribe<OrderNoBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(OrderNoBean data, String resultMsg) {
                view.hideDialog();
                view.getPayOrderApi(data);
                Response.doResponse(context, resultMsg);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();

                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        }, map);
    }

    @Override
    public void postPaymentApi(ArrayMap<String, Object> map) {
        // Only this payment step opens the dialog before its request.
        view.showDialog();
        UserSubscribe.postPaymentApi(new RxSubscribe<String>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(String data, String resultMsg) {
                view.hideDialog();
                // The payment result arrives as a String and reaches onPaymentApi unchanged.
                view.onPaymentApi(data);
                Response.doResponse(context, resultMsg);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();

                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        }, map);
    }
}
