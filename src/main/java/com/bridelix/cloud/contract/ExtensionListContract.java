/*
 * Declares one page-numbered Presenter request and View callbacks for a list of PromotionBean or a
 * failure. The list callback shares its name with the AccountBean callback in AccountListContract.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.PromotionBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface ExtensionListContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);
        void getAccountDetailApis(List<PromotionBean> beans);// 	账户明细回调


    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getExtensionlist(int page);
    }
}
