/*
 * Tests FLAG_DEBUGGABLE in the application info to tell a debuggable build, returning false while
 * BaseApplication.instance is still null.
 */
package com.veltelor.framework.utils;

import android.content.pm.ApplicationInfo;

import com.veltelor.framework.BaseApplication;

/**
 * 应用信息
 */
public class ApplicationInfoUtil {

    /**
     * 是否为debug包：读取应用的FLAG_DEBUGGABLE，应用未创建时为false
     */
    public static boolean isDebug() {
        BaseApplication app = BaseApplication.instance;
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
