/*
 * A goods category with title, image, sort order and timestamps; BuyGoodsBean and HomeGoodsBean
 * nest it as goods_attr_category.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class ShopGoodsBean implements Serializable {
    public int id;
    public String title;
    public String image;
    public int sort;
    public String created_at;
    public String updated_at;
    public String deleted_at;
}
