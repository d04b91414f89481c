/*
 * Requests one page of promotion records via UserSubscribe.getPopularizeListApi and shows them
 * through the view's getAccountDetailApis. Success closes the dialog, shows the server message
 * through Response.doResponse and then forwards the list. Failure closes the dialog and reports
 * the error to both onListApiFailure and Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.PromotionDataBean;
import com.bridelix.cloud.contract.ExtensionListContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ExtensionListPresenter extends ExtensionListContract.Presenter {
    @Override
    public void getExtensionlist(int page) {
        HashMap<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("limit",Constants.PAGE_SIZE);
        UserSubscribe.getPopularizeListApi(map, new RxSubscribe<PromotionDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(PromotionDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context,msg);
                // Only the bean is null-checked, and bean.list is passed on as it is, so the view
                // can receive null.
                if (bean != null) {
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
