/*
 * Period settings: unit price, buy count, interval and number, the total price both as a double
 * and as a text alias, and publish, creation and deletion times.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class PeriodBean implements Serializable {
    public int id;
    public int unit_price;
    public int buy_number;
    public int interval;
    public int number;
    public double total_price;
    public String total_price_alias;
    public String publish_time;
    public String created_at;
    public String deleted_at;
}
