/*
 * Basic goods data: title, price, category, images, cover and detail text. Here is_onsale is a
 * String, unlike BuyGoodsBean and HomeGoodsBean, which hold it as an int.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {
    public int id;
    public String title;
    public double price;
    public String is_onsale;
    public int category_id;
    public String images;
    public String cover;
    public String detail;
    public String text_detail;
    public String image_detail;
}
