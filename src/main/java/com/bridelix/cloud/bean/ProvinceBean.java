/*
 * A region name with an integer code; MyAddRessBean uses it for province, city and area alike.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class ProvinceBean implements Serializable {
    public String name;
    public int code;
}
