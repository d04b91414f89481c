/*
 * Passes a caller-built map to UserSubscribe.getUpdateVersion and hands the resulting VersionBean
 * to the view. This presenter adds no keys to the caller's map. Failure only hides the dialog and
 * runs doResponse; the view receives no failure callback.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.VersionBean;
import com.bridelix.cloud.contract.MainPageContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class MainPagePresenter extends MainPageContract.Presenter {

    @Override
    public void getUpdateVersionApi(ArrayMap<String, String> map) {
        UserSubscribe.getUpdateVersion(map, new RxSubscribe<VersionBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(VersionBean data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // data is forwarded even when null, so onSuccessApi runs on every successful
                // response.
                view.onSuccessApi(data);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
            }
        });
    }

}
