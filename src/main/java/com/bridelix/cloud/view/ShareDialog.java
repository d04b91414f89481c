/*
 * The three setters store the texts. onCreateView wires the friend, moments and cancel buttons,
 * and onClick maps the two share buttons to WeChat scenes. share builds a webpage message from the
 * stored texts and a 100×100 launcher-icon thumbnail, sends it through the WeChat SDK, then closes
 * the dialog.
 */
package com.bridelix.cloud.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridelix.cloud.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseDialogFragment;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.Util;

/**
 * Shares a link with a title and a description to WeChat friends or moments. Set the three texts
 * before show().
 */
public class ShareDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * These stay null unless the setters run before the dialog is shown. mShortUrl becomes the
     * shared page's address.
     */
    private String shareTitle;
    private String description;
    private String mShortUrl;

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setmShortUrl(String mShortUrl) {
        this.mShortUrl = mShortUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.view_dialog_share, container, false);
        view.findViewById(R.id.layoutWxFriend).setOnClickListener(this);
        view.findViewById(R.id.layoutWxCircle).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        // A tap outside the dialog closes it.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layoutWxFriend) {
            share(SendMessageToWX.Req.WXSceneSession);
        } else if (view.getId() == R.id.layoutWxCircle) {
            share(SendMessageToWX.Req.WXSceneTimeline);
        } else {
            // The cancel button, and any other clicked view, only closes the dialog.
            dismiss();
        }
    }

    private void share(int scene) {
        // A new API object is made and registered with Constants.WX_APP_ID on each share, before
        // anything is sent.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity(), Constants.WX_APP_ID, true);
        wxApi.registerApp(Constants.WX_APP_ID);
        // Without WeChat the dialog stays open and only a toast is shown.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.mackToastSHORT("您还没有安装微信", BaseApplication.instance);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mShortUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = description;
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // The launcher icon is scaled to 100×100 pixels before it becomes the thumbnail bytes.
        msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(icon, 100, 100, true), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes the transaction string differ for each request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
        // The dialog closes as soon as the request is handed to the SDK, whatever the outcome.
        dismiss();
    }
}
