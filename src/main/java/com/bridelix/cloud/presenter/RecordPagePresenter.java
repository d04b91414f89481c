/*
 * Loads one page of the period list for the record page, adding member filters only when the user
 * is logged in, and forwards the list and total to the view. The dialog is shown before the
 * request and hidden in both callbacks, with failures going to onListApiFailure and then
 * Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.HomeDataBean;
import com.bridelix.cloud.contract.RecordPageContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 历史记录
 */
public class RecordPagePresenter extends RecordPageContract.Presenter{

    /**
     * page is sent as text, e.g. pageNo 2 becomes "2", and limit comes from Constants.PAGE_SIZE.
     */
    @Override
    public void getPeriodList(int pageNo) {
        HashMap<String, String> params = new HashMap<>();

        params.put("page", pageNo + "");
        // member_id and is_my "1" are added together only when logged in; a guest request omits
        // both and sends only page and limit.
        if (UserUtil.isLogin()){
            params.put("member_id", UserUtil.getId());
            params.put("is_my", "1");
        }

        params.put("limit", Constants.PAGE_SIZE);
        view.showDialog();
        UserSubscribe.getPeriodList(params, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }
            @Override
            protected void onSuccess(HomeDataBean bean, String message) {
                view.hideDialog();
                Response.doResponse(context, message);
                // Only the bean is null-checked; bean.list is passed as is, so the view may
                // receive a null list along with the total.
                if (bean != null) {
                    view.onSuccessListApi(bean.list, bean.total);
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
