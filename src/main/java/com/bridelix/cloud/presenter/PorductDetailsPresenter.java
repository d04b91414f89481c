/*
 * Implements the product-details presenter by sending each request through UserSubscribe with an
 * anonymous RxSubscribe and routing the result to the inherited view. Every callback hands its
 * Disposable to the inherited addDisposable. Success and failure both hide the dialog and pass the
 * message to Response.doResponse, and failures also reach view.onListApiFailure. Some calls open a
 * dialog first, with showDialog or showIrreversibleDialog, while getPeriodOrderListApi,
 * getperiodDetailPv and getPeriodList open none. getPeriodList builds its own query and trims the
 * returned list to two items.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.DetailsRecordDataBean;
import com.bridelix.cloud.bean.HomeDataBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.contract.ProductDetailsContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PorductDetailsPresenter extends ProductDetailsContract.Presenter {
    /**
     * Shows the dialog, then passes the params map to getPeriodDetailApi unchanged; the
     * PeriodDetailsBean reaches onSuccessApi with no null check.
     */
    @Override
    public void getProductDetails(HashMap<String, String> params) {
        view.showDialog();
        UserSubscribe.getPeriodDetailApi(params, new RxSubscribe<PeriodDetailsBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(PeriodDetailsBean bean, String message) {
                view.hideDialog();
                Response.doResponse(context, message);
                view.onSuccessApi(bean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                // On failure onListApiFailure runs before Response.doResponse, the reverse of the
                // success path, where the response handler runs before the view callback.
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);
            }
        });

    }

    /**
     * Opens showIrreversibleDialog rather than showDialog; the untyped Object result is forwarded
     * to onCollectionApi without a null check.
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
                Response.doResponse(context, message);
                view.onCollectionApi(bean);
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
     * The callback is the first argument to getPeriodOrderListApi and the params map the second,
     * unlike the other calls here, and no dialog is opened before the request.
     */
    @Override
    public void getPeriodOrderListApi(Map<String, String> params) {
        UserSubscribe.getPeriodOrderListApi(new RxSubscribe<DetailsRecordDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(DetailsRecordDataBean bean, String message) {
                view.hideDialog();
                Response.doResponse(context,message);
                // The view gets only the list, and only when both bean and bean.list are non-null;
                // otherwise success produces no view callback.
                if (bean!=null&&bean.list!=null){
                    view.onPeriodOrderListApi(bean.list);
                }
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context,errorMsg);
            }
        },params);
    }

    /**
     * The success body is discarded, so the view learns of this call only through the hidden
     * dialog and, on failure, onListApiFailure.
     */
    @Override
    public void postCommonChannelApi(ArrayMap<String, Object> params) {
        view.showDialog();
        UserSubscribe.postCommonChannel(params, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object bean, String message) {
                view.hideDialog();
                Response.doResponse(context,message);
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
     * Same shape as postCommonChannelApi but sent through postCommonPeriodDateil; success likewise
     * gives the view no callback.
     */
    @Override
    public void postCommonPeriodDetailApi(ArrayMap<String, Object> params) {
        view.showDialog();
        UserSubscribe.postCommonPeriodDateil(params, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object bean, String message) {
                view.hideDialog();
                Response.doResponse(context,message);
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
     * Opens no dialog and drops the success result, so only a failure reaches the view.
     */
    @Override
    public void getperiodDetailPv(ArrayMap<String, Object> params) {
        UserSubscribe.getperiodDetailPv(params, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);

            }

            @Override
            protected void onSuccess(Object bean, String message) {
                view.hideDialog();
                Response.doResponse(context,message);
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
     * Builds a String-only query: type is fixed at "4" and numbers become text by concatenating
     * with "", e.g. pageNo 3 and periodId 17 give page "3" and period_id "17".
     */
    @Override
    public void getPeriodList(int pageNo, int periodId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "4");
        params.put("page", pageNo + "");
        params.put("period_id",periodId+"");
        // member_id is added only for a logged-in user, so a guest request carries just type,
        // page, period_id and limit.
        if (UserUtil.isLogin()){
            params.put("member_id", UserUtil.getId());
        }

        params.put("limit", Constants.PAGE_SIZE);
        UserSubscribe.getPeriodList(params, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }
            @Override
            protected void onSuccess(HomeDataBean bean, String message) {
                view.hideDialog();
                Response.doResponse(context, message);
                if (bean!=null&&bean.list!=null){

                    // only the first two entries are shown
                    if (bean.list.size()>2){
                        // Copies the first two entries in order, e.g. a list of five yields items
                        // 0 and 1; bean.total is passed unchanged, so it can exceed the two items
                        // shown.
                        List list = new ArrayList<>();
                        for (int i = 0; i < 2; i++) {
                            list.add( bean.list.get(i));
                        }
                        view.onSuccessListApi(list, bean.total);
                    }else {
                        // With two or fewer entries the original list is passed as is, so empty
                        // and one-item lists reach the view too.
                        view.onSuccessListApi(bean.list, bean.total);
                    }
                }
            }
            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);
            }
        });
    }
}
