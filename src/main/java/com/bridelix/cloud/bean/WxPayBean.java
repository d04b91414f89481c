/*
 * Payment request parameters: app id, partner id, prepay id, timestamp, nonce string, sign type
 * and signature, all held as strings.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class WxPayBean implements Serializable {
    public String appId;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String noncestr;
    public String signType;
    public String sign;
}
