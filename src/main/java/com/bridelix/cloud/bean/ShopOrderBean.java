/*
 * Order number, remark, payment type and integer money for one shop order.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class ShopOrderBean implements Serializable {
    public String order_no;
    public String remark;
    public int pay_type;
    public int money;
}
