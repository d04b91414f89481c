/*
 * Common server reply envelope: a string code, typed data, an extras map and a message.
 */
package com.veltelor.framework.utils.http.request;

import java.util.Map;

public class BaseModel<T> {
    protected String code;
    protected T data;
    protected Map<String, Object> extras;
    protected String msg;
}
