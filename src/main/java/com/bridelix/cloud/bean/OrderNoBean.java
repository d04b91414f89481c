/*
 * One order record with member id, integer money, order number, status as text, payment and
 * platform types, and creation and update times.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class OrderNoBean implements Serializable {
    public int id;
    public int member_id;
    public int money;
    public String order_no;
    public String status;
    public int pay_type;
    public int platform_type;
    public String created_at;
    public String updated_at;
}
