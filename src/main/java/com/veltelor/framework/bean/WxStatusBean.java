/*
 * Serializable status result pairing an integer status with an error message.
 */
package com.veltelor.framework.bean;

import java.io.Serializable;

public class WxStatusBean implements Serializable {

    public String errorMsg;
    public int status;
}
