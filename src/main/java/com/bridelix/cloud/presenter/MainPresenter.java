/*
 * Fetches account detail records with limit=10 and forwards the list to the view via
 * getAccountDetailApis. No page key is sent, so every call sends the same query.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.AccountDataBean;
import com.bridelix.cloud.contract.MainContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MainPresenter extends MainContract.Presenter {

    /**
     * 获取流水列表
     *
     */
    @Override
    public void getChannelPv() {
        HashMap<String, String> map = new HashMap<>();
        map.put("limit", "10");
        UserSubscribe.getAccountDetails(map, new RxSubscribe<AccountDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(AccountDataBean data, String msg) {

                // The dialog is hidden and doResponse runs before the null checks, so a null body
                // still closes the dialog.
                view.hideDialog();
                Response.doResponse(context, msg);
                // The view is called only when the data and its list are non-null; an empty list
                // is still forwarded.
                if (data != null && data.list != null)
                    view.getAccountDetailApis(data.list);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();
                // Unlike the success path, the view is told of the failure before doResponse runs.
                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });
    }



}
