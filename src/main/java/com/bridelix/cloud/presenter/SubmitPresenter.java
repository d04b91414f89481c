/*
 * Drives a submit screen through three network calls on UserSubscribe: loading a period's details,
 * loading the user's profile, and joining a period. Each call passes an anonymous RxSubscribe. Its
 * onDisposable hands the subscription to the base presenter's addDisposable. Its onSuccess and
 * onFailed close the loading dialog, pass the server message to Response.doResponse and call back
 * into the view. The view and context fields come from the SubmitContract.Presenter base class.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.contract.SubmitContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SubmitPresenter extends SubmitContract.Presenter {

    /**
     * 获取商品详情
     */
    @Override
    public void getProductDetails(HashMap<String, String> map) {
        // The dialog opened here is closed by both onSuccess and onFailed below.
        view.showDialog();
        UserSubscribe.getPeriodDetailApi(map, new RxSubscribe<PeriodDetailsBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(PeriodDetailsBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context,msg);
                // The parsed PeriodDetailsBean reaches the view only after the message has gone to
                // doResponse.
                view.onSuccessApi(bean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                // On failure the view gets the Throwable and the error text before the message
                // goes to doResponse, which is the reverse of the success order.
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context,errorMsg);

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
                Response.doResponse(context,msg);
                view.getUserInfoApi(infoBean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context,errorMsg);

            }
        });

    }

    /**
     * 参与一元购
     */
    @Override
    public void postJoinPeriodApi(ArrayMap<String, Object> map) {
        view.showDialog();
        // Unlike getPeriodDetailApi, this call takes the subscriber first and the parameter map
        // last.
        UserSubscribe.postJoinPeriodApi(new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                view.hideDialog();
                Response.doResponse(context,msg);
                view.onSuccessJoinPeriodApi(data);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context,errorMsg);

            }
        }, map);

    }

}
