/*
 * A user's profile and balances: nickname, mobile, avatar, own code, type, money totals, freeze
 * and withdrawal amounts, earnings, and win, commission and order counts. MemberBean holds the
 * same money figures as strings, while here total_money and game_money are ints and the other
 * amounts are doubles.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class InfoBean implements Serializable {
    public int id;
    public String nickname;
    public String mobile;
    public String avatar;
    public double expend_game_money;
    public String my_code;
    public int type;
    public int total_money;
    public int game_money;
    public double freeze_money;
    public double withdrawal_money;
    public double total_get_money;
    public double today_get_money;
    public int win_count;
    public int member_commission_count;
    public int period_order_count;
    public String invite_id;
}
