/*
 * Serializable category entry carrying a numeric id and a display title.
 */
package com.veltelor.framework.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {

    public int id;
    public String title;
}
