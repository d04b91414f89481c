/*
 * Starts an Alipay payment off the main thread and reports success, cancel or failure through
 * AliPayCallBack on the main thread. toPay calls PayTask.payV2 and reads resultStatus. 9000 maps
 * to success and 6001 to cancel. Any other value, a missing status or an exception maps to
 * failure.
 */
package com.veltelor.ikai.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Des: 支付宝 支付工具类
 */
public class AliPayUtil {
    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_CANCEL = "6001";
    private final Activity activity;

    public AliPayUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 子线程调起支付，主线程回调结果
     *
     * @param orderInfo 服务端签好的订单串
     */
    public void toPay(String orderInfo, AliPayCallBack callBack) {
        Observable.fromCallable(() -> {
            String status = new PayTask(activity).payV2(orderInfo, true).get("resultStatus");
            // fromCallable cannot emit null, so a missing status becomes an empty string and ends
            // as a failure.
            return status == null ? "" : status;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (STATUS_SUCCESS.equals(status)) {
                        callBack.onSuccessCallBack();
                    } else if (STATUS_CANCEL.equals(status)) {
                        callBack.onCancelCallBack();
                    } else {
                        callBack.onFailureCallBack();
                    }
                }, throwable -> callBack.onFailureCallBack());
    }

    public interface AliPayCallBack {
        void onSuccessCallBack();

        void onCancelCallBack();

        void onFailureCallBack();
    }
}
