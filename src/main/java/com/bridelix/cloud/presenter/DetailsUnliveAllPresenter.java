/*
 * Builds the query for one page of a period's listings and passes the results, with the total, to
 * onSuccessListApi. The dialog is shown before the request and hidden in both callbacks. Failures
 * go to onListApiFailure and Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.HomeDataBean;
import com.bridelix.cloud.contract.DetailsUnliveContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Loads the type 4 periods of one period id, page by page.
 */
public class DetailsUnliveAllPresenter extends DetailsUnliveContract.Presenter{

    @Override
    public void getPeriodList(int page, int periodId) {
        HashMap<String, String> maps = new HashMap<>();
        // The type is fixed at "4" on every call, whereas HomeChildPresenter takes it from the
        // caller.
        maps.put("type", "4");
        maps.put("page", page + "");
        maps.put("period_id", periodId + "");
        if (UserUtil.isLogin()) {
            // For a logged-in user with id "12" asking for page 2 of period 7, the map holds type
            // 4, page 2, period_id 7, member_id 12 and limit PAGE_SIZE.
            maps.put("member_id", UserUtil.getId());
        }
        maps.put("limit", Constants.PAGE_SIZE);
        view.showDialog();
        UserSubscribe.getPeriodList(maps, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                if (bean != null) {
                    if (bean.list != null) {
                        view.onSuccessListApi(bean.list, bean.total);
                    }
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
