/*
 * Declares one parameterless request in the Presenter and a single View callback taking a
 * CustomeBean; no failure callback is declared here.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.CustomeBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

public interface BuyRecordsDetailsContract {
    interface View extends BaseView {
        void onSuccessCustome(CustomeBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCustomeApi();

    }
}
