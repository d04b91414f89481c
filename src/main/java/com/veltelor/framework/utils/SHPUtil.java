/*
 * Wraps one private SharedPreferences file for string and int values, returning an empty string or
 * 0 for missing keys. Writes use apply, so they take effect in memory at once and reach disk in
 * the background.
 */
package com.veltelor.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具：一个实例对应一个文件
 */
public class SHPUtil {
    private final SharedPreferences sp;

    public SHPUtil(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getParam(String key) {
        return sp.getString(key, "");
    }

    public void saveParam(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getIntParam(String key) {
        return sp.getInt(key, 0);
    }

    public void saveIntParam(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * 清空整个文件
     */
    public void clearParam() {
        sp.edit().clear().apply();
    }
}
