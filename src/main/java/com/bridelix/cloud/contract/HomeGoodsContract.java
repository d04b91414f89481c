/*
 * Declares a single parameterless banner request, and a View receiving a BannerBean list or a
 * failure with its Throwable and message.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.BannerBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface HomeGoodsContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);//返回错误信息

        void bannerApi(List<BannerBean> dataset);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBanner();
    }
}
