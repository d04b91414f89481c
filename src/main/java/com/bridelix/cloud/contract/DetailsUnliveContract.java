/*
 * Pairs a paged period-list request with a View callback that receives a list of HomeBean together
 * with a total, plus a failure callback.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.HomeBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface DetailsUnliveContract {

    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onSuccessListApi(List<HomeBean> list, int total);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Matches the getPeriodList(int, int) signature in HomeChildContract and
         * ProductDetailsContract.
         */
        public abstract void getPeriodList(int page, int periodId);

    }
}
