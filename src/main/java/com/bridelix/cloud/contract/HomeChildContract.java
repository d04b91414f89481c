package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.HomeBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

/**
 * 首页列表
 */
public interface HomeChildContract  {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);
        void  onsuccess(List<HomeBean> datas, int total);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes page and type; the View gets the total with the list.
         */
        public abstract void getPeriodList(int page, int type);
    }
}
