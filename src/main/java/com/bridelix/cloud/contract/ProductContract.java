/*
 * Declares a transfer-in account list request and a user-info request, with View callbacks taking
 * a String list and an InfoBean. MyAccountContract declares the same methods.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.InfoBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface ProductContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);
        void getInAccountList(List<String> data); // 	转入账户列表回调

        void getUserInfoApi(InfoBean data);//账户详情回调
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInAccountList();//转入账户列表
        public abstract void getUserInfo();//获取用户信息
    }
}
