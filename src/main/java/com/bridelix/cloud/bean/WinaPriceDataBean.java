/*
 * Pairs a total count with a list of WinaprizeBean entries.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class WinaPriceDataBean implements Serializable {
    public int total;
    public List<WinaprizeBean> list;
}
