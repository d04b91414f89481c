/*
 * Converts between objects and JSON through one shared Gson instance with default settings.
 */
package com.veltelor.framework.utils;

import com.google.gson.Gson;

/**
 * Gson工具
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String objToJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T jsonToObj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
