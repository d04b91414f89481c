/*
 * Pairs a parameterless transfer-in account list request and a user-info request with View
 * callbacks taking a String list and an InfoBean, plus a failure callback. ProductContract
 * declares the same pair.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.InfoBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface MyAccountContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);
        void getInAccountList(List<String> beans);

        void getUserInfoApi(InfoBean data);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInAccountList();//转入账户列表
        public abstract void getUserInfo();
    }
}
