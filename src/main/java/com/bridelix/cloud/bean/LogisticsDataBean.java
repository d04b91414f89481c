/*
 * Tracking result: a list of LogisticsInfoBean steps plus logo, tracking number and name strings.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class LogisticsDataBean implements Serializable {
    public List<LogisticsInfoBean> info;
    public String logo;
    public String logistics_sn;
    public String name;
}
