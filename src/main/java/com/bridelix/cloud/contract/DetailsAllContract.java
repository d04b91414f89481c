/*
 * Declares a Presenter request taking a String-to-String parameter map, and a View that receives a
 * list of DetailsRecordBean or a failure with its Throwable and message.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.DetailsRecordBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 所有参与详情
 */
public interface DetailsAllContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onPeriodOrderListApi(List<DetailsRecordBean> bean);//获取商品订单列表Api
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPeriodOrderListApi(Map<String, String> map);

    }
}
