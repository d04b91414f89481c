/*
 * Drives the account screen's network calls: each public method builds any request parameters,
 * passes them with an RxSubscribe callback to a UserSubscribe call, and routes the outcome back to
 * the view. Every callback hands its Disposable to the inherited addDisposable. The logout,
 * user-info, profile-update and promotion-list callbacks hide the dialog, pass the server message
 * to Response.doResponse and, on failure, report through onListApiFailure. The about and custom
 * callbacks skip the dialog and show a short toast on failure. The view and context fields are
 * inherited and dereferenced in the callbacks, so they must be set before a response arrives.
 */
package com.bridelix.cloud.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.AboutBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.PromotionDataBean;
import com.bridelix.cloud.contract.MineContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void postLogout() {
        // The result is the raw String from the logout request, which reaches loginOutApi
        // unchanged after the dialog is hidden and the message is handled.
        UserSubscribe.getloginout(new RxSubscribe<String>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(String data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                view.loginOutApi(data);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();

                // On failure the view is told first and the message goes to Response.doResponse
                // afterwards; success runs doResponse before the view callback.
                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });

    }


    @Override
    public void getUserInfo() {
        // The InfoBean is forwarded without a null check, unlike the promotion list further down.
        UserSubscribe.getUserInfo(new RxSubscribe<InfoBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(InfoBean data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                view.getUserInfoApi(data);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();

                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });
    }

    @Override
    public void getAboutApi() {
        // The about request carries a single parameter, with type fixed to "2".
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        UserSubscribe.getCommonAboutApi(map, new RxSubscribe<AboutBean>() {
            // Neither callback touches the dialog. On failure the message is only shown as a short
            // toast.
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(AboutBean data, String resultMsg) {
                // resultMsg is ignored here, so no server message is passed on when the call
                // succeeds.
                view.onSuccessAbout(data);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                // The toast uses the application instance, not the presenter's context.
                ToastUtil.mackToastSHORT(msg, BaseApplication.instance);
            }

        });
    }

    @Override
    public void getCustomeApi() {
        // Same handling as the about request: no dialog, and a toast on failure.
        UserSubscribe.getCustomeApi(new RxSubscribe<CustomeBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(CustomeBean data, String resultMsg) {
                // The CustomeBean reaches onSuccessCustome without a null check, and resultMsg is
                // unused.
                view.onSuccessCustome(data);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                ToastUtil.mackToastSHORT(msg, BaseApplication.instance);
            }

        });
    }

    @Override
    public void postSetUserInfo(String name, String avatar) {
        // Only non-empty values are sent: with name "Ann" and an empty avatar the map holds just
        // nickname, and with both empty the request goes out with an empty map.
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("nickname", name);
        }
        if (!TextUtils.isEmpty(avatar)) {
            map.put("avatar", avatar);
        }
        UserSubscribe.setUserInfo(map, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                view.onNickNameSuccess(data);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();

                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });
    }

    @Override
    public void getExtensionlist(int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        // The page number is sent as a decimal string, so 3 becomes "3", alongside the shared page
        // size from Constants.
        map.put("page", pageNum + "");
        map.put("limit", Constants.PAGE_SIZE);
        UserSubscribe.getPopularizeListApi(map, new RxSubscribe<PromotionDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(PromotionDataBean data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                // A null payload calls no view method, so the view gets neither a list nor a
                // failure callback for that response.
                if (data != null) {
                    view.getAccountDetailApis(data.list);
                }
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();

                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });
    }
}
