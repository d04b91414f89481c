/*
 * Declares a single map-based prize-receipt post, and a View that gets its result as an untyped
 * Object, or a failure with its Throwable and message.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

public interface PrizePageContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onSuccessReceivePrizeApi(Object data);//领奖确定回调

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void postReceivePrizeApi(ArrayMap<String, Object> map);//领奖接口
    }
}
