/*
 * Pairs an app-switch request, built from a String-to-String HashMap, and a parameterless
 * start-image request with View callbacks for a SwitchBean, a StartImgBean, and failures.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.StartImgBean;
import com.bridelix.cloud.bean.SwitchBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.HashMap;

public interface StartContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onSwitchSuccess(SwitchBean data);
        void onImgSuccess(StartImgBean data);


    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAppSwitchApi(HashMap<String, String> requestmap);//获取包是否可以在应用商店显示

        /**
         * Takes no arguments, unlike the switch request above.
         */
        public abstract void getStartImg();
    }
}
