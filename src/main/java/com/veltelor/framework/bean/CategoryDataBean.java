/*
 * Serializable wrapper holding a list of category entries.
 */
package com.veltelor.framework.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryDataBean implements Serializable {
    public List<CategoryBean> list;

}
