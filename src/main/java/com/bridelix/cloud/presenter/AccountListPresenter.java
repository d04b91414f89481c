/*
 * Fetches one page of account detail records and hands them to the view. getAccountDetails builds
 * the query map and passes it with an RxSubscribe callback to UserSubscribe. On success the
 * callback closes the dialog, passes the server message to Response.doResponse and then forwards
 * the list; on failure it reports the error to the view.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.AccountDataBean;
import com.bridelix.cloud.contract.AccountListContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AccountListPresenter extends AccountListContract.Presenter {
    @Override
    public void getAccountDetails(int page) {
        // Page is sent as text, so page 3 becomes "3", and limit is always Constants.PAGE_SIZE.
        HashMap<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("limit",Constants.PAGE_SIZE);
        UserSubscribe.getAccountDetails(map, new RxSubscribe<AccountDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(AccountDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context,msg);
                // A null list leaves the view untouched, so getAccountDetailApis gets no call for
                // that page.
                if (bean.list != null) {
                    view.getAccountDetailApis(bean.list);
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
