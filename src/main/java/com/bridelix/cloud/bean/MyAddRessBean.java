/*
 * A saved delivery address with status, recipient name, phone and street text. Province, city and
 * area are each a ProvinceBean name-and-code pair.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class MyAddRessBean implements Serializable {
    public int id;
    public int status;
    public String real_name;
    public String mobile;
    public ProvinceBean province;
    public ProvinceBean city;
    public ProvinceBean area;
    public String address;
}
