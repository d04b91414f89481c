/*
 * Pairs a nickname change with its view: postSetUserInfo sends the nickname and avatar, and the
 * result comes back as raw data in onSuccess or as an error in onListApiFailure.
 */
package com.bridelix.cloud.contract;

import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

/**
 * 修改昵称
 */
public interface UpdateNickNameContract {
    interface View extends BaseView {
        void onSuccess(Object data);

        void onListApiFailure(Throwable e, String showMsg);
    }

    abstract class Presenter extends BasePresenter<View> {
        //修改昵称
        public abstract void postSetUserInfo(String nickname, String avatar);

    }
}
