/*
 * Pairs a single map-based payment-order request with View callbacks that receive the payment
 * result as a String, or a failure with its Throwable and message.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

public interface PaymentShopContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);


        void onPaymentApi(String data);//支付结果回调

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPaymentOrder(ArrayMap<String, Object> map);
    }
}
