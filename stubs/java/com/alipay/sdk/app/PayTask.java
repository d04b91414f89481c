// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (no registry serves the SDK).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers every payment as unpaid ("4000", 订单支付失败): no real payment can happen here.
 */
public class PayTask {
    /** Only tests set this, to have the next payments answered as paid ("9000"). */
    public static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTests) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
        } else {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            result.put("result", "");
        }
        return result;
    }
}
