/*
 * Drives the goods-details screen with three requests, loading one goods record, posting a
 * collection request and posting a goods order, each through UserSubscribe with an anonymous
 * RxSubscribe. All three register their Disposable with addDisposable and hide the dialog in both
 * callbacks; failures go to onListApiFailure and then Response.doResponse. The two posting calls
 * open showIrreversibleDialog before sending, while getGoodsBeanApi opens no dialog.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.HomeGoodsBean;
import com.bridelix.cloud.bean.ShopOrderBean;
import com.bridelix.cloud.contract.ProductGoodsDetailsContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class ProductGoodsDetailsPresenter extends ProductGoodsDetailsContract.Presenter {

    /**
     * onSuccessApi is called only for a non-null bean, and here Response.doResponse runs after the
     * view callback, unlike the other success handlers in this class.
     */
    @Override
    public void getGoodsBeanApi(ArrayMap<String, String> params) {
        UserSubscribe.getGoodsDetails(params, new RxSubscribe<HomeGoodsBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeGoodsBean bean, String message) {
                view.hideDialog();
                if (bean!=null){
                    view.onSuccessApi(bean);
                }
                Response.doResponse(context,message);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e,errorMsg);
                Response.doResponse(context,errorMsg);
            }
        });
    }

    /**
     * Matches the collection call in PorductDetailsPresenter: the Object result reaches
     * onCollectionApi with no null check.
     */
    @Override
    public void postCollectionApi(ArrayMap<String, Object> params) {
       view.showIrreversibleDialog();
        UserSubscribe.postCollection(params, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object bean, String message) {
                view.hideDialog();
                Response.doResponse(context,message);
                view.onCollectionApi(bean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e,errorMsg);
                Response.doResponse(context,errorMsg);
            }
        });
    }

    /**
     * Takes an ArrayMap of Object values, unlike getGoodsBeanApi's String-valued map; a null
     * ShopOrderBean on success produces no view callback, only the hidden dialog and the response
     * message.
     */
    @Override
    public void postGoodsOrderApi(ArrayMap<String, Object> params) {
        view.showIrreversibleDialog();
        UserSubscribe.postGoodsOrderApi(params, new RxSubscribe<ShopOrderBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(ShopOrderBean bean, String message) {
                view.hideDialog();
                Response.doResponse(context,message);
                if (bean!=null){
                    view.onSuccessOrderApi(bean);
                }
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e,errorMsg);
                Response.doResponse(context,errorMsg);
            }
        });
    }
}
