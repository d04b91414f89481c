/*
 * A goods item with price, images, detail text, a top_at value, collection and on-sale flags, and
 * its ShopGoodsBean category. Its fields and types match BuyGoodsBean exactly.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class HomeGoodsBean implements Serializable {
    public int id;
    public int attr_category_id;
    public int category_id;
    public String title;
    public double price;
    public String images;
    public String cover;
    public String detail;
    public long top_at;
    public String text_detail;
    public String image_detail;
    public String created_at;
    public int is_collection;
    public int is_onsale;
    public ShopGoodsBean goods_attr_category;
}
