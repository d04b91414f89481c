/*
 * Defines a member page contract in which each presenter request has a matching View callback: a
 * paged promotion earnings list, customer service info, about info, logout, nickname update and
 * user info. A single failure callback, onListApiFailure, is declared for all of them.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.AboutBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.PromotionBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

/**
 * 成员页接口
 */
public interface WithdrawContract {
    interface View extends BaseView {
        //推广收益列表
        void getAccountDetailApis(List<PromotionBean> bean);

        //客服
        void onSuccessCustome(CustomeBean bean);

        //关于
        void onSuccessAbout(AboutBean bean);

        void onListApiFailure(Throwable e, String showMsg);

        void loginOutApi(String message);//登出

        void onNickNameSuccess(Object message);//修改昵称

        void getUserInfoApi(InfoBean bean); //用户信息

    }

    abstract class Presenter extends BasePresenter<View> {
        //推广列表
        public abstract void getExtensionlist(int page);

        //客服
        public abstract void getCustomeApi();

        //关于
        public abstract void getAboutApi();

        public abstract void postLogout();//登出

        public abstract void postSetUserInfo(String nickname, String avatar);//修改昵称

        public abstract void getUserInfo();//用户信息

    }
}
