/*
 * Two integer request codes, implicitly public static final as interface fields.
 */
package com.veltelor.framework.constant;

/**
 * 页面回传常量
 */

public interface RequestCode {
    int FINISH_REQUEST = 10000;
    int PHOTO_REQUEST = 0x2711;
}
