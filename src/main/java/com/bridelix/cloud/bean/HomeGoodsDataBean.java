/*
 * Pairs a total count with a list of HomeGoodsBean items.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class HomeGoodsDataBean implements Serializable {
    public int total;
    public List<HomeGoodsBean> list;
}
