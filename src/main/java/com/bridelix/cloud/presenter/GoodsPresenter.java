/*
 * Fetches the category list through UserSubscribe.getCategoryList and passes it to the view's
 * categoryApi. Success closes the dialog and shows the server message via Response.doResponse.
 * Failure closes the dialog, tells onListApiFailure and shows the error message.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.contract.GoodsContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.bean.CategoryDataBean;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class GoodsPresenter extends GoodsContract.Presenter {
    @Override
    public void getCategorys() {
        UserSubscribe.getCategoryList(new RxSubscribe<CategoryDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(CategoryDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // The bean itself is read without a null check; only a null list causes
                // categoryApi to be skipped.
                if (bean.list != null) {
                    view.categoryApi(bean.list);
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
