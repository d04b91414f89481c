/*
 * Declares a page-numbered browse-history request, and a View receiving a HomeBean list without a
 * total, or a failure with its Throwable and message.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.HomeBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface MyBrowseHisContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onHisSuccessApi(List<HomeBean> beans);//获取首尾数列表
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getHisPeriodList(int page);
    }
}
