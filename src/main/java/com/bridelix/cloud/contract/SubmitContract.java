/*
 * Declares the join screen's contract. The Presenter fetches period details from a HashMap and
 * user info, and posts a map-based join request. The View has a callback per result plus failures.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.HashMap;

public interface SubmitContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onSuccessApi(PeriodDetailsBean bean);//商品详情回调

        void getUserInfoApi(InfoBean data);

        void onSuccessJoinPeriodApi(Object data);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getProductDetails(HashMap<String, String> map);//获取商品详情
        /**
         * The View's join callback, onSuccessJoinPeriodApi, takes an untyped Object.
         */
        public abstract void postJoinPeriodApi(ArrayMap<String, Object> map);//参与周期
        public abstract void getUserInfo();//获取用户信息

    }
}
