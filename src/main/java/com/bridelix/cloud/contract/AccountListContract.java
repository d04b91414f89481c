/*
 * Pairs a page-numbered account-detail request in the abstract Presenter with View callbacks for a
 * list of AccountBean results, or for a failure carrying a Throwable and a message.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.AccountBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface AccountListContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void getAccountDetailApis(List<AccountBean> data);


    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAccountDetails(int page);
    }
}
