/*
 * Describes one banner by its id, image string, content and a type code.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class BannerBean implements Serializable{
    public int id;
    public String image;
    public String content;
    public int type;//1web，2内部跳转

}
