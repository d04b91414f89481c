/*
 * Static helpers that subclasses use to build request headers and a JSON request body for OkHttp
 * calls.
 */
package com.veltelor.framework.utils.http.request;

import androidx.collection.ArrayMap;

import com.veltelor.framework.utils.GsonUtil;
import com.veltelor.framework.utils.UserUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Request {

    /**
     * 默认 请求 请求头
     */
    protected static ArrayMap<String, String> defaultHeaders() {
        // A new map is built on every call, so the token read from UserUtil is current at request
        // time.
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("Authorization", "bearer " + UserUtil.getToken());
        headers.put("app-version", "1.0.4");
        return headers;
    }

    /**
     * 请求 添加请求头
     */
    protected static ArrayMap<String, String> moreHeaders(ArrayMap<String, String> defaultHeaders, ArrayMap<String, String> addHeaders) {
        if (addHeaders != null && !addHeaders.isEmpty()) {
            for (String key : addHeaders.keySet()) {
                defaultHeaders.put(key, addHeaders.get(key));
            }
        }
        return defaultHeaders;
    }

    /**
     * 请求参数 RequestBody
     */
    protected static RequestBody getRequestBody(ArrayMap<String, Object> bodys) {
        // The map is serialised to JSON through GsonUtil and sent with a UTF-8 JSON media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.objToJson(bodys));
    }

}
