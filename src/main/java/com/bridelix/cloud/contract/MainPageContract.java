/*
 * Pairs a version-update request, built from a String-to-String ArrayMap, with a single View
 * callback taking a VersionBean; no failure callback is declared.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.VersionBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

public interface MainPageContract {
    interface View extends BaseView {
        void onSuccessApi(VersionBean versionBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUpdateVersionApi(ArrayMap<String,String> requestMap);
    }
}
