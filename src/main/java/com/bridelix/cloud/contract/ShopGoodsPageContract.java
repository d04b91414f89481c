/*
 * Declares a single parameterless category request, and a View receiving a ShopGoodsBean list with
 * no total, or a failure with its Throwable and message.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.ShopGoodsBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface ShopGoodsPageContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onSuccessListApi(List<ShopGoodsBean> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCategory();
    }
}
