/*
 * One tracking step, with every field, including the times and the context text, held as a string.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class LogisticsInfoBean implements Serializable {
    public String time;
    public String ftime;
    public String context;
    public String own_time;
    public String own_time_txt;
}
