/*
 * Requests one page of goods for a home tab using filters the caller supplies, then hands the list
 * and total to the view. The request's Disposable goes to addDisposable, and both outcomes hide
 * the dialog and pass msg to Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.HomeGoodsDataBean;
import com.bridelix.cloud.contract.HomeGoodsChildContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class HomeGoodsChildPresenter extends HomeGoodsChildContract.Presenter {

    @Override
    public void getGoodsindex(ArrayMap<String, String> map) {

        // Writes into the caller's own map, so any limit it already held is replaced, and the
        // caller still sees the added key after the call returns.
        map.put("limit", Constants.PAGE_SIZE);
        UserSubscribe.getGoodsList(map, new RxSubscribe<HomeGoodsDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeGoodsDataBean data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                view.onsuccess(data.list, data.total);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();
                // On failure the view's hook runs before doResponse, which is the reverse of the
                // order on the success path.
                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });
    }

}
