package com.bridelix.cloud;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.UserUtil;

/**
 * The app's Application: the setup every screen relies on before it is created.
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        UserUtil.init(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Constants.SCREEN_WIDTH = metrics.widthPixels;
        Constants.SCREEN_HEIGHT = metrics.heightPixels;
        Constants.APPLICATION_NAME = getString(R.string.app_name);
    }

    /**
     * A string &lt;meta-data&gt; of the manifest's application, or null when it is missing.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
