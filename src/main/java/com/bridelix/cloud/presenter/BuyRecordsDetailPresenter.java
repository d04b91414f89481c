/*
 * Loads the customer-service data with UserSubscribe.getCustomeApi and gives it to the view's
 * onSuccessCustome. Unlike the list presenters, neither callback touches the dialog or
 * Response.doResponse. A failure only shows the error text as a short toast, using
 * BaseApplication.instance as the context.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.contract.BuyRecordsDetailsContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;

import io.reactivex.disposables.Disposable;

public class BuyRecordsDetailPresenter extends BuyRecordsDetailsContract.Presenter{
    @Override
    public void getCustomeApi() {
        UserSubscribe.getCustomeApi(new RxSubscribe<CustomeBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(CustomeBean data, String msg) {
                view.onSuccessCustome(data);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                ToastUtil.mackToastSHORT(errorMsg, BaseApplication.instance);
            }
        });
    }
}
