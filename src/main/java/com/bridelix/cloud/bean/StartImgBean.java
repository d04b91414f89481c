/*
 * Holds a single image string and no other fields.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class StartImgBean implements Serializable {
    public String image;
}
