/*
 * Validates phone input and runs a two-step SMS login. phoneVerificationCodeApi requests a code,
 * then loginApi submits phone, code and invite code and, on success, saves the returned user
 * through UserUtil. Both methods reject an empty phone, or one whose length is not exactly 11,
 * with a toast before any request is made. They show an irreversible dialog that each callback
 * hides. getCommonAboutApi separately loads an AboutBean with type=2.
 */
package com.bridelix.cloud.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.MyApplication;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.AboutBean;
import com.bridelix.cloud.contract.LoginContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.bean.UserBean;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class LoginPresenter extends LoginContract.Presenter {


    @Override
    public void phoneVerificationCodeApi(String phone) {
        if (TextUtils.isEmpty(phone)) {
            view.showToast(context.getString(R.string.toast_phone_empty_txt));
            return;
        }
        // The paired bounds accept only length 11. For example, "1380013800" (10 chars) fails and
        // shows the format toast. Only the length is checked, not the characters.
        if (phone.length() >= 11 && phone.length() <= 11) {
            view.showIrreversibleDialog();
            UserSubscribe.getPhoneVerificationCodeApi(phone, new RxSubscribe<Object>() {

                @Override
                protected void onDisposable(Disposable d) {
                    addDisposable(d);
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    view.hideDialog();
                    // On success msg is not passed to doResponse; only the view reacts.
                    view.phoneVerificationCodeApi();
                }

                @Override
                protected void onFailed(Throwable e, String msg) {
                    view.hideDialog();
                    Response.doResponse(context, msg);
                }
            });
        } else {
            view.showToast(context.getString(R.string.toast_phone_err_txt));
        }

    }

    @Override
    public void loginApi(String phone, String code, String inviteCode) {
        if (TextUtils.isEmpty(phone)) {
            view.showToast(context.getString(R.string.toast_phone_empty_txt));
            return;
        }
        if (phone.length() >= 11 && phone.length() <= 11) {

            // The code is checked only after the phone passes, so an empty phone together with an
            // empty code shows only the phone toast.
            if (TextUtils.isEmpty(code)) {
                view.showToast("验证码为空");
                return;
            }
            view.showIrreversibleDialog();
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("mobile", phone);
            map.put("code", code);
            // inviteCode is put as given, including when it is null or empty.
            map.put("invite_code", inviteCode);
            // source_type comes from MyApplication.getMetaData under the key CHANNEL_VALUE.
            map.put("source_type", MyApplication.getMetaData(MyApplication.instance,"CHANNEL_VALUE"));
            UserSubscribe.getLoginApi(map, new RxSubscribe<UserBean>() {
                @Override
                protected void onDisposable(Disposable d) {
                    addDisposable(d);
                }

                @Override
                protected void onSuccess(UserBean data, String msg) {
                    view.hideDialog();
                    Response.doResponse(context, msg);
                    // With a null body the dialog still closes, but the user is not saved and
                    // view.loginApi is never called.
                    if (data != null) {
                        UserUtil.saveUserEntity(data);
                        view.loginApi();
                    }
                }

                @Override
                protected void onFailed(Throwable e, String msg) {
                    view.hideDialog();
                    Response.doResponse(context, msg);
                }
            });
        } else {
            view.showToast(context.getString(R.string.toast_phone_err_txt));
        }
    }

    @Override
    public void getCommonAboutApi() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        UserSubscribe.getCommonAboutApi(map, new RxSubscribe<AboutBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(AboutBean data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                view.onSuccessAboutApi(data);
            }

            // Failure gives the view no callback of its own; only the dialog is hidden and
            // doResponse runs.
            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
            }
        });

    }


}
