/*
 * State content with status, open number, countdown, action and counts. Here is_start is a
 * boolean, while HomeBean and PeriodDetailsBean hold it as an int.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class WebContentBean implements Serializable {
    public int status;
    public String open_number;
    public boolean is_start;
    public long count_down;
    public int action;
    public int proportion;
    public int allow_number;
    public int order_number;
}
