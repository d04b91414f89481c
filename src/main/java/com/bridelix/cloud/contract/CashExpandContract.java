/*
 * Pairs two Presenter requests with View callbacks. One request fetches user info and the other
 * posts a map-based balance-to-points exchange; the callbacks receive an InfoBean, an untyped
 * result, or a failure.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.InfoBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

public interface CashExpandContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void getUserInfoApi(InfoBean data);

        void onSuccessCoinApi(Object data);//余额兑换积分回调
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserInfo();

        public abstract void postmoneyToCoinApi(ArrayMap<String, Object> map);
    }
}
