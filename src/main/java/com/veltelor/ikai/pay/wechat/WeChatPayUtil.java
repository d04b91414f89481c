/*
 * Starts a WeChat payment through the Open SDK. The constructor creates and registers the API
 * handle, then toPay checks that WeChat is installed and new enough before sending the request.
 * Each failure path shows a short toast and returns without throwing.
 */
package com.veltelor.ikai.pay.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltelor.framework.utils.LogUtil;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.ikai.pay.R;

/**
 * Des: 微信 支付工具类
 */
public class WeChatPayUtil {

    private IWXAPI wxApi;
    private Context context;

    public WeChatPayUtil(Context context) {
        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void toPay(PayReq req) {
        if (!wxApi.isWXAppInstalled()) {
            payErr(context.getString(R.string.wechat_pay_uninstalled_txt));
            return;
        }
        // Older WeChat builds report a support level below the SDK's payment minimum and cannot
        // handle a PayReq.
        if (wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            payErr(context.getString(R.string.wechat_pay_version_err_txt));
            return;
        }
        boolean sent = wxApi.sendReq(req);
        LogUtil.e("支付状态:" + sent);
        // A false result means the request was not dispatched, so no payment screen opens.
        if (!sent) {
            payErr(context.getString(R.string.toast_pay_failure_txt));
        }
    }

    private void payErr(String msg){
        ToastUtil.mackToastSHORT(msg,context);
    }

}
