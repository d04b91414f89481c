/*
 * Shipping record for one period detail: company id, tracking number and name, plus the consignee,
 * phone, and an address split into province, city and area names. Unlike MyAddRessBean, the region
 * names are flat strings rather than ProvinceBean objects.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class LogisticsBean implements Serializable {
    public int id;
    public int member_id;
    public int period_detail_id;
    public String period_order_id;
    public String logistics_company_id;
    public String logistics_sn;
    public String logistics_name;
    public int address_id;
    public String consignee;
    public String consignee_mobile;
    public String province_name;
    public String city_name;
    public String area_name;
    public String address;
}
