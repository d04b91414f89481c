/*
 * Connects a withdrawal request to its view: getWithdrawal takes the request fields as a key-value
 * map, and the result arrives untyped in onWithdrawalApi or as an error in onListApiFailure.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

/**
 * 提现
 */
public interface WithDrawalContract {
    interface View extends BaseView {
        void onWithdrawalApi(Object bean);

        void onListApiFailure(Throwable e, String showMsg);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getWithdrawal(ArrayMap<String, Object> map);

    }
}
