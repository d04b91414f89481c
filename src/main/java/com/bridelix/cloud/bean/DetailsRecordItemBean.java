/*
 * One entry in a dated group: member id and a nested MemberBean, a number, win and give flags,
 * amount spent as text, purchase date, account, login IP, member type, prize code and receive
 * type.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class DetailsRecordItemBean implements Serializable {
    public int id;
    public int member_id;
    /**
     * Held as a String, whereas ContentBean and LogisticsBean store period_detail_id as an int.
     */
    public String period_detail_id;
    public String created_at;
    public String updated_at;
    public int number;
    public String name;
    public int is_win;
    public int is_give;
    public String expend_money;
    public String buy_date;
    public String account;
    public String login_ip;
    public String member_type;
    public String prize_code;
    public MemberBean member;
    public int receive_type;
}
