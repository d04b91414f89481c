/*
 * Pairs a total count with a list of BuyGoodsDataBean order records.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class BuyDataBean implements Serializable {
    public int total;
    public List<BuyGoodsDataBean> list;
}
