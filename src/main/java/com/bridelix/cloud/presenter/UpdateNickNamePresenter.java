/*
 * Sends a profile update for nickname and avatar, including only the fields that have a value. The
 * result is reported to the view through onSuccess or onListApiFailure.
 */
package com.bridelix.cloud.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.contract.UpdateNickNameContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class UpdateNickNamePresenter extends UpdateNickNameContract.Presenter {

    /**
     * 设置个人信息
     */
    @Override
    public void postSetUserInfo(String nickname, String avatar) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // TextUtils.isEmpty treats null and "" alike, so either one skips the field. For nickname
        // "Ann" and avatar "" the map is {nickname=Ann}; with both empty, an empty map is sent.
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            map.put("avatar", avatar);
        }
        UserSubscribe.setUserInfo(map, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                // Registers the subscription with the base presenter, as the other requests do.
                addDisposable(d);


            }

            @Override
            protected void onSuccess(Object data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                view.onSuccess(data);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);

            }
        });
    }


}
