/*
 * Holds the single application object in a static field and tracks open activities so they can all
 * be closed together. Activities add and remove themselves through register and unRegister. exit
 * finishes every tracked activity and empties the list. The user-config preferences wrapper is
 * built on first request.
 */
package com.veltelor.framework;

import android.app.Activity;
import android.app.Application;

import com.veltelor.framework.utils.SHPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Application基类：保存实例，管理Activity栈
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    private final List<Activity> activities = new ArrayList<>();
    private SHPUtil userConfigSHP;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance stays null until this runs; ApplicationInfoUtil, ToastUtil and RetrofitFactory
        // read it.
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public void register(Activity activity) {
        activities.add(activity);
    }

    public void unRegister(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public static void exit() {
        // Iterates over a copy so the loop does not fail if unRegister runs while it iterates.
        for (Activity activity : new ArrayList<>(instance.activities)) {
            activity.finish();
        }
        instance.activities.clear();
    }

    public SHPUtil getUserConfigSHP() {
        if (userConfigSHP == null) {
            userConfigSHP = new SHPUtil(this, getString(R.string.shp_user_configure_fileName));
        }
        return userConfigSHP;
    }
}
