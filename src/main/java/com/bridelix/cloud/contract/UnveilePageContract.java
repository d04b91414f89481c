/*
 * Declares the view callbacks and abstract presenter for a reveal page. The presenter loads a
 * paged period list, period details, newer details and a common channel post, and reports results
 * back through the View methods, with list errors going to onListApiFailure.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.HashMap;
import java.util.List;

/**
 * 揭晓接口
 */
public interface UnveilePageContract {
    interface View extends BaseView {
        //首页列表
        void onSuccessListApi(List<HomeBean> list, int total);

        void onListApiFailure(Throwable e, String showMsg);

        void onSuccessDetailsApi(PeriodDetailsBean bean);

        void onSuccessNewApi(PeriodDetailsBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getPeriodList(int page);

        public abstract void getDetails(HashMap<String, String> map);

        public abstract void postCommonChannelApi(ArrayMap<String, Object> map);

        public abstract void getNewDetails(HashMap<String, String> map);

    }
}
