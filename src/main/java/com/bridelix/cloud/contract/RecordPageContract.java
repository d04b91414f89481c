package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.HomeBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface RecordPageContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        //参与记录，中奖纪录列表回调
        void onSuccessListApi(List<HomeBean> data, int total);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes only a page, unlike the two-argument getPeriodList variants in other contracts.
         */
        public abstract void getPeriodList(int page);
    }
}
