/*
 * Handles the favourites screen: getMyCollection loads one page of saved items, and
 * postCollectionApi sends a change built by the caller. Both results go to the view after the
 * dialog is hidden and the message is passed to Response.doResponse, and failures go to
 * onListApiFailure. The list result uses the view callback onHisSuccessApi, the same name the
 * history presenter calls.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.HomeDataBean;
import com.bridelix.cloud.contract.MyCollectionContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCollectionPresenter extends MyCollectionContract.Presenter {

    @Override
    public void getMyCollection(int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        // The paging parameters match the history request, except that no member_id is sent.
        map.put("page", pageNum + "");
        map.put("limit", Constants.PAGE_SIZE);
        UserSubscribe.getCollectionListApi(map, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                // A null payload or a null list both become an empty list, so onHisSuccessApi
                // never receives null.
                if (data != null && data.list == null) {
                    data.list = new ArrayList<>();
                }
                view.onHisSuccessApi(data == null ? new ArrayList<>() : data.list);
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
    public void postCollectionApi(ArrayMap<String, Object> map) {
        // Unlike the other requests, this one opens the dialog through showIrreversibleDialog, and
        // both callbacks still close it with hideDialog.
        view.showIrreversibleDialog();
        UserSubscribe.postCollection(map, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                // The untyped response is passed on as is; the map the caller built decides what
                // the server changes.
                view.onCollectionApi(data);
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
