/*
 * Receives WeChat's pay result through the open SDK and turns it into a WxStatusBean posted on
 * RxBus. Both onCreate and onNewIntent pass the intent to the IWXAPI built with the app id, which
 * calls back onResp. An intent it cannot handle closes the screen at once. onResp maps the error
 * code to status 1, 2 or 3 and finishes whatever the response type.
 */
package com.bridelix.cloud.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltelor.framework.bean.WxStatusBean;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.RxBus;

/**
 * WeChat opens this screen with its pay answer. The answer goes to the payment screens on RxBus as
 * a WxStatusBean (status 1 paid, 2 cancelled, 3 failed), then this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here; onNewIntent reuses this object for every later intent.
        wxApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        if (!wxApi.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest WeChat intent.
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type post nothing but still reach finish below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxStatusBean bean = new WxStatusBean();
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                bean.status = 1;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                bean.status = 2;
                bean.errorMsg = "取消支付";
            } else {
                bean.status = 3;
                bean.errorMsg = "支付失败";
            }
            RxBus.getDefault().post(bean);
        }
        finish();
    }
}
