/*
 * One period or order entry. It combines payment data, progress counts, a countdown, a list of
 * code strings, the goods and period as a nested GoodsBean and PeriodBean, and a delivery address
 * held both as a nested object and as region code strings. Many fields share names with
 * PeriodDetailsBean but differ in type; for example, back_game_coin is a String here and an int
 * there.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    public int id;
    public int goods_id;
    public int period_id;
    public double money;
    public String order_no;
    public String pay_date;
    public String open_time;
    public int pay_type;
    public int status;
    public int platform_type;
    public String remark;
    public int has_number;
    public int number;
    public int proportion;
    public GoodsBean goods;
    public PeriodBean period;
    public String open_number;
    public int is_join;
    public double discount;
    public int order_number;
    public int total_expend_money;
    public int period_order_count;
    public int is_start;
    public int is_get_prize;
    public int is_give;
    public long count_down;
    public String back_game_coin;
    /**
     * Not initialised here, so it stays null until assigned.
     */
    public List<String> codes;
    public String period_number_sub;
    public int address_id;
    public MyAddRessBean address;
    public String province_code;
    public String city_code;
    public String area_code;

    /**
     * Timestamps are plain strings; the class does no date parsing.
     */
    public String created_at;
    public String updated_at;
    public String deleted_at;
}
