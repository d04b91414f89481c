/*
 * Wraps a list of ShopGoodsBean categories, with no total count.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsDataBean implements Serializable {
    public List<ShopGoodsBean> list;
}
