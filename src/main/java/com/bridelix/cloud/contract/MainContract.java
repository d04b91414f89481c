/*
 * Declares a parameterless channel page-view request in the Presenter, and a View that receives an
 * AccountBean list or a failure with its Throwable and message.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.AccountBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface MainContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);
        void getAccountDetailApis(List<AccountBean> data);// 	账户详情

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getChannelPv();

    }
}
