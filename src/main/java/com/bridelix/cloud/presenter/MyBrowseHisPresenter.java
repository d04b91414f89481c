/*
 * Fetches one page of browsing history and hands the view a list that is never null. On failure it
 * hides the dialog and reports through onListApiFailure and Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.HomeDataBean;
import com.bridelix.cloud.contract.MyBrowseHisContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class MyBrowseHisPresenter extends MyBrowseHisContract.Presenter {

    @Override
    public void getHisPeriodList(int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", pageNum + "");
        // member_id is added only for a logged-in user; logged out, page 2 sends just page="2" and
        // the shared limit.
        if (UserUtil.isLogin()) {
            map.put("member_id", UserUtil.getId());
        }
        map.put("limit", Constants.PAGE_SIZE);
        UserSubscribe.getHisPeriodList(map, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean data, String resultMsg) {
                // Nothing in this presenter shows the dialog; the callbacks only hide it.
                view.hideDialog();

                Response.doResponse(context, resultMsg);
                // A null payload or a null list becomes an empty list, so onHisSuccessApi never
                // receives null.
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

}
