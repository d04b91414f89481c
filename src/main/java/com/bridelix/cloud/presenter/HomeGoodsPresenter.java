/*
 * Loads the banner list for the goods home screen with no parameters and hands it to the view
 * through bannerApi. Success and failure both hide the dialog and pass msg to Response.doResponse,
 * but only failure also calls onListApiFailure.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.BannerBean;
import com.bridelix.cloud.contract.HomeGoodsContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeGoodsPresenter extends HomeGoodsContract.Presenter {

    @Override
    public void getBanner() {

        UserSubscribe.getBannerList(new RxSubscribe<List<BannerBean>>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(List<BannerBean> data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // data is forwarded exactly as received, so the view gets whatever list arrived,
                // including an empty or null one.
                view.bannerApi(data);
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
