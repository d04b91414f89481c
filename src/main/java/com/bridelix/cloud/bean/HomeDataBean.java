/*
 * Pairs a total count with a list of HomeBean entries.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class HomeDataBean implements Serializable {
    public int total;
    public List<HomeBean> list;
}
