/*
 * Has the same id, member, source and action fields as AccountBean, but game_money is a double
 * here and there is no title or time.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class ExtensionBean implements Serializable {
    public int id;
    public int member_id;
    public int source_id;
    public int action;
    public double game_money;

}
