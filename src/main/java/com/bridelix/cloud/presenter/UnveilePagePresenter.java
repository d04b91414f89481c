/*
 * Backs a page that shows a period's details, the latest period and a paged list of periods, and
 * that also creates a channel. getDetails and getNewDetails send the same getPeriodDetailApi
 * request with a caller-built map. They differ only in which view method receives the result,
 * onSuccessDetailsApi or onSuccessNewApi. getPeriodList builds its own query from the page number
 * and the login state held by UserUtil. Each callback registers its Disposable with the base
 * presenter, and each success and failure handler closes the dialog.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.HomeDataBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.contract.UnveilePageContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class UnveilePagePresenter extends UnveilePageContract.Presenter {

    /**
     * 获取商品详情
     */
    @Override
    public void getDetails(HashMap<String, String> map) {
        // No dialog is opened here; the hideDialog calls in both callbacks still run.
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
     * 创建渠道
     */
    @Override
    public void postCommonChannelApi(ArrayMap<String, Object> map) {
        view.showDialog();
        UserSubscribe.postCommonChannel(map, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                view.hideDialog();
                // On success the view gets no callback for the created channel; only the message
                // is passed to Response.doResponse.
                Response.doResponse(context, msg);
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
     * 获取最新一期数据
     */
    @Override
    public void getNewDetails(HashMap<String, String> map) {
        // Sends the same request as getDetails; only the view method that receives the result
        // differs.
        UserSubscribe.getPeriodDetailApi(map, new RxSubscribe<PeriodDetailsBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(PeriodDetailsBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                view.onSuccessNewApi(bean);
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
     * 获取期数列表
     */
    @Override
    public void getPeriodList(int page) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Fixed filters: type "4", a "desc" sort and 12 items per page.
        map.put("type", "4");
        map.put("sort", "desc");
        // The page number becomes a string by concatenation. For page 3 the query is {type=4,
        // sort=desc, page=3, limit=12}, plus member_id when the user is logged in.
        map.put("page", page + "");
        // member_id is added only for a logged-in user, so requests without a login omit the key
        // entirely instead of sending an empty id.
        if (UserUtil.isLogin())
            map.put("member_id", UserUtil.getId());
        map.put("limit", "12");
        UserSubscribe.getPeriodList(map, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // The view receives the bean's list and total fields as two separate arguments.
                view.onSuccessListApi(bean.list, bean.total);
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
