/*
 * Loads one page of periods of a given type through UserSubscribe.getPeriodList and hands the list
 * and total to the view's onsuccess. The query adds member_id only for a logged-in user, and limit
 * is always Constants.PAGE_SIZE. Failure closes the dialog and reports through onListApiFailure
 * and Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.HomeDataBean;
import com.bridelix.cloud.contract.HomeChildContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class HomeChildPresenter extends HomeChildContract.Presenter {
    @Override
    public void getPeriodList(int page,int type) {
        HashMap<String, String> map = new HashMap<>();
        // For page 2, type 3 and a signed-out user, the map holds type 3, page 2 and limit
        // PAGE_SIZE.
        map.put("type", type + "");
        map.put("page", page + "");
        if (UserUtil.isLogin()) {
            map.put("member_id", UserUtil.getId());
        }
        map.put("limit", Constants.PAGE_SIZE);
        UserSubscribe.getPeriodList(map, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // The list and total are passed on as received from the bean.
                view.onsuccess(bean.list, bean.total);
            }


            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e,errorMsg);
                Response.doResponse(context, errorMsg);
            }
        });
    }
}
