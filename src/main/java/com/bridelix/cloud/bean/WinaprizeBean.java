/*
 * Holds an id and a mobile string for each entry.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

//中奖公布
public class WinaprizeBean implements Serializable {
    public int id;
    public String mobile;
}
