/*
 * Holds price, name and description as text, and is Serializable so it can be put in an Intent or
 * Bundle extra.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class PriceListNewBean implements Serializable {
    public String price;
    public String name;
    public String desc;

    public PriceListNewBean(String price, String name, String desc) {
        this.price = price;
        this.name = name;
        this.desc = desc;
    }
}
