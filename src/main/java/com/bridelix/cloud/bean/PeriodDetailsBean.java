/*
 * Full detail of one period: numbers, money before and after, open time and number, status, nested
 * logistics, goods and period, and per-user progress such as join state, allowed and held counts,
 * a countdown and a code list. It overlaps HomeBean heavily but adds logistics, receive_type,
 * allow_number, prize_code, official_wechat and flag, and types some shared fields differently.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class PeriodDetailsBean implements Serializable {
    public int id;
    public int period_id;
    public int goods_id;
    public String period_number;
    public String old_game_money;
    public String now_game_money;
    public String open_time;
    public String open_number;
    /**
     * String here, while HomeBean and WebContentBean hold order_number as an int.
     */
    public String order_number;
    public int status;
    public String total_price_alias;
    public LogisticsBean logistics;
    public GoodsBean goods;
    public PeriodBean period;
    public int is_collection;
    public int receive_type;
    public int is_join;
    public int allow_number;
    public int has_number;
    public int total_expend_money;
    public double discount;
    public int period_order_count;
    public int is_get_prize;
    public int is_start;
    public long count_down;
    public String period_number_sub;
    public int back_game_coin;
    public int is_give;
    public int proportion;
    public List<String> codes;
    public String prize_code;
    public String official_wechat;
    public int flag;
}
