/*
 * Declares a single parameterless category request, and a View that receives the framework's
 * CategoryBean list or a failure with its Throwable and message.
 */
package com.bridelix.cloud.contract;

import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;
import com.veltelor.framework.bean.CategoryBean;

import java.util.List;

public interface GoodsContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);
        void categoryApi( List<CategoryBean> data);
    }

    abstract class  Presenter extends BasePresenter<View> {
        public abstract void getCategorys();//分类接口
    }
}
