/*
 * Pairs login, verification-code and about requests with View callbacks. The View's loginApi and
 * phoneVerificationCodeApi take no arguments, so those callbacks carry no data back.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.AboutBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

public interface LoginContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        /**
         * Takes no arguments, unlike the three-argument loginApi request of the same name in the
         * Presenter.
         */
        void loginApi();

        void phoneVerificationCodeApi();

        void onSuccessAboutApi(AboutBean bean);

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Login takes an invite code alongside phone and verification code.
         */
        public abstract void loginApi(String phone, String code,String inviteCode);

        public abstract void phoneVerificationCodeApi(String phone);

        public abstract void getCommonAboutApi();

    }
}
