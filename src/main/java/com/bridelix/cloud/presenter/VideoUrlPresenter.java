/*
 * Fetches a video link and a list of amounts for a video screen, each through an RxSubscribe whose
 * Disposable is registered with the base presenter. Neither request opens the dialog, and the
 * success handlers do not close it; only the failure handlers call hideDialog. Payloads reach the
 * view only when they are non-null.
 */
package com.bridelix.cloud.presenter;

import com.bridelix.cloud.bean.PriceListNewBean;
import com.bridelix.cloud.bean.VideoUrlBean;
import com.bridelix.cloud.contract.VideoContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class VideoUrlPresenter extends VideoContract.Presenter {

    /**
     * 获取视屏链接
     */
    @Override
    public void getVideoView() {
        UserSubscribe.getVideoUrlApi(new RxSubscribe<VideoUrlBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(VideoUrlBean bean, String msg) {
                // The message is processed before the null check. A null bean still has its
                // message passed to doResponse, but the view gets no success call.
                Response.doResponse(context, msg);
                if (bean != null) {
                    view.onSuccessVideoUrl(bean);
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


    /**
     * 获取金额列表
     */
    @Override
    public void getPriceNewList() {
        UserSubscribe.getPriceListNewApi(new RxSubscribe<List<PriceListNewBean>>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(List<PriceListNewBean> beanList, String msg) {
                Response.doResponse(context, msg);
                // An empty list is non-null and is still passed to onSuccessPriceListNew; only a
                // null list is dropped.
                if (beanList != null) {
                    view.onSuccessPriceListNew(beanList);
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

    @Override
    public void getVideoViewList() {

    }
}
