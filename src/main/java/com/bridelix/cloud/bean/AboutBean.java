/*
 * Holds an id, a title and content text as public mutable fields.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

//关于我们
public class AboutBean implements Serializable {
    public int id;
    public String title;
    public String content;
}
