/*
 * One record tying a member and a source to an action code, with its amount held as text, a
 * creation time and a title.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {
    public int id;
    public int member_id;
    public int source_id;
    public int action;
    public String game_money;
    public String created_at;
    public String title;

}
