/*
 * Declares the profile screen's contract. The Presenter fetches user info, a paged extension list,
 * and custom and about data, posts nickname and avatar changes, and logs out. The View has a
 * callback for each result and one shared failure callback.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.AboutBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.PromotionBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface MineContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void getUserInfoApi(InfoBean data);

        void onSuccessCustome(CustomeBean bean);

        void onSuccessAbout(AboutBean bean);

        void getAccountDetailApis(List<PromotionBean> beans);

        /**
         * Receives a String, while the nickname callback below receives an untyped Object.
         */
        void loginOutApi(String data);

        void onNickNameSuccess(Object data);//昵称修改回调

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserInfo();

        public abstract void getExtensionlist(int page);


        /**
         * Nickname and avatar are sent in one call; onNickNameSuccess is its View callback.
         */
        public abstract void postSetUserInfo(String nickName,String avatar);//修改用户信息

        public abstract void getCustomeApi();

        public abstract void getAboutApi();

        public abstract void postLogout();//退出登陆接口
    }
}
