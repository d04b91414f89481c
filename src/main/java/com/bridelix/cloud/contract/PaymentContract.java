/*
 * Declares two map-based payment requests, one for the pay order and one posting the payment. The
 * View callbacks receive an OrderNoBean, a String result, or a failure.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.OrderNoBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

public interface PaymentContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void getPayOrderApi(OrderNoBean data);//支付出结果回调


        void onPaymentApi(String data);//支付结果回调

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPayOrderApi(ArrayMap<String, Object> map);

        public abstract void postPaymentApi(ArrayMap<String, Object> map);
    }
}
