/*
 * Implements MyAccountContract.Presenter with two parameterless requests, user info and a String
 * list from getPriceListApi, neither of which opens a dialog though both hide it when they finish.
 * Each registers its Disposable through addDisposable and reports failures to onListApiFailure
 * before Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.contract.MyAccountContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProductGoodsPresenter extends MyAccountContract.Presenter {
    /**
     * The InfoBean is forwarded to getUserInfoApi without a null check.
     */
    @Override
    public void getUserInfo() {
        UserSubscribe.getUserInfo(new RxSubscribe<InfoBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(InfoBean bean, String message) {
                view.hideDialog();
                Response.doResponse(context, message);
                view.getUserInfoApi(bean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context,errorMsg);
            }
        });
    }

    @Override
    public void getInAccountList() {
        UserSubscribe.getPriceListApi(new RxSubscribe<List<String>>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }
            @Override
            protected void onSuccess(List<String> list, String message) {
                view.hideDialog();
                Response.doResponse(context,message);
                // A null list is replaced by an empty ArrayList, so getInAccountList always
                // receives a non-null list; a response with no data still yields a call with size
                // 0.
                if (list == null) {
                    list = new ArrayList<>();
                }
                view.getInAccountList(list);

            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context,errorMsg);
            }
        });
    }

}
