/*
 * Serves an account screen that logs out, loads the profile, the about text and the support
 * contact, updates nickname and avatar, and pages through promotion records. Every request goes
 * through UserSubscribe with an anonymous RxSubscribe that registers its Disposable with the base
 * presenter. Most callbacks close the dialog, pass the message to Response.doResponse and call a
 * view method. getAboutApi and getCustomeApi skip the dialog and message handling, and on failure
 * they only show a toast, using BaseApplication.instance and not the presenter's context.
 */
package com.bridelix.cloud.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.AboutBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.PromotionDataBean;
import com.bridelix.cloud.contract.WithdrawContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class WithdrawPresenter extends WithdrawContract.Presenter {
    /**
     * 退出登录
     */
    @Override
    public void postLogout() {
        UserSubscribe.getloginout(new RxSubscribe<String>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(String data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // The String reply is handed to loginOutApi unchanged.
                view.loginOutApi(data);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);

            }
        });
    }

    /**
     * 获取个人信息
     */
    @Override
    public void getUserInfo() {
        UserSubscribe.getUserInfo(new RxSubscribe<InfoBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(InfoBean infoBean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // This is the same profile request as SubmitPresenter.getUserInfo, but the result
                // here goes to this screen's getUserInfoApi.
                view.getUserInfoApi(infoBean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);

            }
        });

    }


    @Override
    public void getAboutApi() {

        HashMap<String, String> map = new HashMap<String, String>();
        // The query is fixed at {type=2}; callers cannot change it.
        map.put("type", "2");
        UserSubscribe.getCommonAboutApi(map, new RxSubscribe<AboutBean>() {

            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(AboutBean bean, String msg) {
                // Success skips hideDialog and doResponse, so onSuccessAbout is its only effect.
                view.onSuccessAbout(bean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                // The toast takes BaseApplication.instance as its context, so it does not use the
                // presenter's context field.
                ToastUtil.mackToastSHORT(errorMsg, BaseApplication.instance);
            }

        });
    }


    /**
     * 获取客服
     */
    @Override
    public void getCustomeApi() {

        UserSubscribe.getCustomeApi(new RxSubscribe<CustomeBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(CustomeBean customeBean, String msg) {
                // As in getAboutApi, success goes straight to the view with no dialog or message
                // handling.
                view.onSuccessCustome(customeBean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                // As in getAboutApi, failure is shown only as a toast, and the view is not told.
                ToastUtil.mackToastSHORT(errorMsg, BaseApplication.instance);
            }
        });
    }

    /**
     * 设置个人信息
     */
    @Override
    public void postSetUserInfo(String nickname, String avatar) {

        ArrayMap<String, Object> map = new ArrayMap<>();

        // A null or empty nickname or avatar is left out of the map, by the same rule as
        // UpdateNickNamePresenter. Here, though, success goes to onNickNameSuccess and not to
        // onSuccess.
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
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
            protected void onSuccess(Object data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                view.onNickNameSuccess(data);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);

            }
        });

    }


    /*获取推广记录*/
    @Override
    public void getExtensionlist(int page) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        // The page size comes from Constants.PAGE_SIZE, so for page 2 the query is {page=2,
        // limit=PAGE_SIZE}.
        map.put("limit", Constants.PAGE_SIZE);
        UserSubscribe.getPopularizeListApi(map, new RxSubscribe<PromotionDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(PromotionDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // A null bean still closes the dialog and passes its message to doResponse, but
                // the view then gets no list. Only the bean's list field reaches the view.
                if (bean != null) {
                    view.getAccountDetailApis(bean.list);
                }
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                // Failures here go to onListApiFailure, the hook used by every request on this
                // screen except getAboutApi and getCustomeApi.
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);

            }
        });

    }
}
