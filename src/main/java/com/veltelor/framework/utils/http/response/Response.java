/*
 * Shows a toast for a failure message in the "msg::code::extras" form and returns true only when
 * the string splits into exactly three fields. Codes 503, 401, 110 and 301 are replaced by their
 * own string resources, and other codes keep the server message. An empty message or code uses the
 * generic error text. With no network, a network error toast is shown instead.
 */
package com.veltelor.framework.utils.http.response;

import android.content.Context;
import android.text.TextUtils;

import com.veltelor.framework.R;
import com.veltelor.framework.utils.NetWorkUtil;
import com.veltelor.framework.utils.ToastUtil;

public class Response {

    public static boolean doResponse(Context context,String response){
        // String.split drops trailing empty fields, so "msg::500::" gives two fields and returns
        // false; a two-field success string also returns false without a toast.
        String[] split = response.split("::");
        if(split.length==3){
            String msg = split[0];
            String code = split[1];
            if(!TextUtils.isEmpty(code)&&!TextUtils.isEmpty(msg)){
                switch (code){
                    case "503":
                        msg = context.getString(R.string.response_503_err_txt);
                        break;
                    case "401":
                        msg = context.getString(R.string.response_401_err_txt);
                        break;
                    case "110":
                        msg = context.getString(R.string.response_110_err_txt);
                        break;
                    case "301":
                        msg = context.getString(R.string.response_301_err_txt);
                        break;
                }
            }else {
                msg = context.getString(R.string.response_err_txt);
            }

            // Connectivity wins over the chosen message: offline, the network text is shown
            // whatever the code was.
            if(!NetWorkUtil.isNetworkAvailable(context)){
                ToastUtil.mackToastSHORT(context.getString(R.string.response_net_err_txt), context.getApplicationContext());
            }else {
                ToastUtil.mackToastSHORT(msg, context.getApplicationContext());
            }

            return true;
        }
        return false;
    }

}
