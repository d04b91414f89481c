/*
 * Loads data for a period detail page: the period's details from a caller-built query map, and its
 * logistics record from a single order id. Both requests use the same callback pattern. They
 * register the Disposable with the base presenter, then close the dialog, pass the message to
 * Response.doResponse and notify the view.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.LogisticsDataBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.contract.UnveileDetailsPageContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class UnveileDetailsPagePresenter extends UnveileDetailsPageContract.Presenter {


    /**
     * 获取商品详情
     */
    @Override
    public void getDetails(HashMap<String, String> map) {
        // Only the details request opens the dialog, but the callbacks of both requests close it.
        view.showDialog();
        UserSubscribe.getPeriodDetailApi(map, new RxSubscribe<PeriodDetailsBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(PeriodDetailsBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                view.onSuccessDetailsApi(bean);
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
     * 获取物流详情
     */
    @Override
    public void getlogisticsDetailApi(String periodOrderId) {
        // Builds a one-entry query; for example, periodOrderId "88" gives {period_order_id=88}.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("period_order_id", periodOrderId);
        UserSubscribe.getlogisticsDetailApi(map, new RxSubscribe<LogisticsDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(LogisticsDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // The LogisticsDataBean goes to the view as delivered, with no null check.
                view.onlogisticsDetailApi(bean);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                // The details request reports its failures through this same onListApiFailure
                // hook.
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);
            }
        });
    }
}
