/*
 * Unwraps each BaseModel reply into onSuccess or onFailed with a "::"-joined message string. A
 * numeric code of 200 counts as success. Any other code is a failure, and 401 also signs the user
 * out and posts a LoginBean on RxBus. For an HTTP error, the error body is parsed as BaseModel and
 * handled the same way. Other errors become a generic failure. Success messages read "msg::extras"
 * and failures "msg::code::extras", the three-field form that Response.doResponse splits.
 */
package com.veltelor.framework.utils.http.request;

import android.text.TextUtils;

import com.veltelor.framework.bean.LoginBean;
import com.veltelor.framework.utils.GsonUtil;
import com.veltelor.framework.utils.RxBus;
import com.veltelor.framework.utils.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class RxSubscribe<T> implements Observer<BaseModel<T>> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so onComplete can dispose the subscription; subclasses also receive it through
        // onDisposable.
        disposable = d;
        onDisposable(d);
    }

    @Override
    public void onNext(BaseModel<T> baseModel) {
        if (baseModel != null) {
            doResult(baseModel, null);
        } else {
            doFailed(null);
        }
    }

    @Override
    public void onError(Throwable t) {
        try {
            System.out.println("throwable="+t.toString());
            // A non-HTTP error makes this cast throw ClassCastException, which the catch below
            // turns into the generic failure.
            HttpException e = (HttpException) t;
            Response<?> response = e.response();
            ResponseBody body = response.errorBody();
            if (body != null) {
                BaseModel baseModel = GsonUtil.jsonToObj(body.string(), BaseModel.class);
                if (baseModel != null) {
                    doResult(baseModel, t);
                } else {
                    doFailed(t);
                }
            } else {
                doFailed(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
            doFailed(t);
        }
    }


    /**
     * Builds the message fields from the envelope, then chooses success or failure from the code.
     */
    private void doResult(BaseModel<T> baseModel, Throwable t) {

    //           extras 字段
        String extrasStr = "";

        Map<String, Object> extras = baseModel.extras;
        if (extras == null) {
            extrasStr = "";
        } else {
            extrasStr = GsonUtil.objToJson(extras);
        }

        //           msg 字段
        String msgStr = null;
        String msg = baseModel.msg;
        if (!TextUtils.isEmpty(msg)) {
            msgStr = msg;
        }

        //  code  字段
        int code = Integer.parseInt(baseModel.code);
        if (200 == code) {
            // Example: msg "ok" with no extras gives "ok::null"; an empty msg gives "null::null"
            // because msgStr stays null.
            onSuccess(baseModel.data, msgStr + "::" + (TextUtils.isEmpty(extrasStr) ? null : extrasStr));

        } else {
            if (401 == code) {
                UserUtil.signOut();
                //去登陆页面去登陆
                RxBus.getDefault().post(new LoginBean());
            }
            // An absent msg leaves the first field empty, so doResponse shows its own text.
            onFailed(t, (msgStr == null ? "" : msgStr) + "::" + code + "::" + (TextUtils.isEmpty(extrasStr) ? null : extrasStr));
        }
    }

    private void doFailed(Throwable t) {
        // The fixed text still has three fields, with code 0 and extras "null", so doResponse can
        // split it.
        onFailed(t, "数据返回异常::0::null");
    }

    @Override
    public void onComplete() {
        // Disposes only once; the field is cleared so a repeated onComplete does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }


    protected abstract void onSuccess(T result,String message);

    protected abstract void onFailed(Throwable throwable,String message);

    protected abstract void onDisposable(Disposable d);
}
