/*
 * Pairs a details request, built from a String-to-String HashMap, and a logistics request keyed by
 * a period order id string with View callbacks for a PeriodDetailsBean, a LogisticsDataBean, and
 * failures.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.LogisticsDataBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.HashMap;

public interface UnveileDetailsPageContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onSuccessDetailsApi(PeriodDetailsBean bean);//商品详情回调

        void onlogisticsDetailApi(LogisticsDataBean bean);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetails(HashMap<String, String> map);//获取揭晓详情
        /**
         * Takes the order id as a plain String rather than a map.
         */
        public abstract void getlogisticsDetailApi(String periodOrderId);//物流信息
    }
}
