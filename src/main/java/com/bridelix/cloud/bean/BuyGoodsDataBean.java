/*
 * One purchase order: order number, payment type and amount, status, quantity, the bought goods as
 * a BuyGoodsBean, and the delivery address.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class BuyGoodsDataBean implements Serializable {
    public int id;
    public String order_no;
    public int pay_type;
    public double money;
    public int status;
    public String pay_date;
    public int platform_type;
    public String remark;
    public int goods_id;
    public int number;
    public int address_id;
    public String created_at;
    public BuyGoodsBean goods;
    public MyAddRessBean order_address;
    /**
     * Region codes are strings here, while ProvinceBean inside the nested address stores its code
     * as an int.
     */
    public String province_code;
    public String city_code;
    public String area_code;
}
