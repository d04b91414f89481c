/*
 * A payment option with a title, content text and a type code.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class PaymentBean implements Serializable {
    public String title;
    public String content;
    public int type;//默认选中微信支付，1-微信支付；2-支付宝支付；3-银联支付；
}
