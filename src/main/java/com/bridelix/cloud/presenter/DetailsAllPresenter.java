/*
 * Fetches period orders using a filter map built by the caller, which is passed straight to
 * UserSubscribe.getPeriodOrderListApi. On success the dialog closes and the message goes to
 * Response.doResponse. The list reaches onPeriodOrderListApi only when both the bean and its list
 * are present. Failure goes to onListApiFailure.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.DetailsRecordDataBean;
import com.bridelix.cloud.contract.DetailsAllContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DetailsAllPresenter extends DetailsAllContract.Presenter{
    @Override
    public void getPeriodOrderListApi(Map<String,String> map) {
        // No dialog is opened here, yet both callbacks still call hideDialog.
        UserSubscribe.getPeriodOrderListApi( new RxSubscribe<DetailsRecordDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(DetailsRecordDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context,msg);
                if (bean != null) {
                    if (bean.list != null) {
                        view.onPeriodOrderListApi(bean.list);
                    }
                }
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e,errorMsg);
                Response.doResponse(context,errorMsg);

            }
        },map);
    }
}
