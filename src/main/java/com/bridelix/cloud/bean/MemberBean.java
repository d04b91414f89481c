/*
 * Member profile and balances, nested in DetailsRecordItemBean. Every money field is a String, so
 * callers must parse it before doing any arithmetic.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class MemberBean implements Serializable {
    public int type;
    public String nickname;
    public String mobile;
    public String avatar;
    public String invite_id;
    public String total_money;
    public String game_money;
    public String freeze_money;
    public String withdrawal_money;
    public String expend_game_money;
    public String my_code;
}
