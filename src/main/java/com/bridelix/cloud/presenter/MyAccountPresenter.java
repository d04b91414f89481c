/*
 * Loads data for the account screen: the user's info, and a list of strings from the price-list
 * request. Each result is delivered to the view after the dialog is hidden and the server message
 * is passed to Response.doResponse. Failures of either call go to onListApiFailure.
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

public class MyAccountPresenter extends MyAccountContract.Presenter {
    @Override
    public void getUserInfo() {
        // Neither method here shows the dialog before its request; both callbacks still call
        // hideDialog.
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
    public void getInAccountList() {
        // Unlike getUserInfo, which forwards data as it arrives, this call never passes null to
        // the view.
        UserSubscribe.getPriceListApi(new RxSubscribe<List<String>>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(List<String> data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                // A null list is replaced by an empty ArrayList, while an empty list from the
                // server passes through as is.
                if (data == null) {
                    data = new ArrayList<>();
                }
                view.getInAccountList(data);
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
