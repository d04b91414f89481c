/*
 * Fetches the shop goods categories through UserSubscribe.getattrCategorys with no parameters,
 * showing the dialog before the request and hiding it in both callbacks. The Disposable goes to
 * addDisposable; on success the message goes to Response.doResponse and, for a non-null bean,
 * bean.list goes to onSuccessListApi, where the list itself may be null. Failures reach
 * onListApiFailure and then Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.ShopGoodsDataBean;
import com.bridelix.cloud.contract.ShopGoodsPageContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class ShopGoodsPagePresenter extends ShopGoodsPageContract.Presenter {
    @Override
    public void getCategory() {
        view.showDialog();
        UserSubscribe.getattrCategorys(new RxSubscribe<ShopGoodsDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(ShopGoodsDataBean bean, String message) {
                view.hideDialog();
                Response.doResponse(context,message);
                if (bean!=null){
                    view.onSuccessListApi(bean.list);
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
