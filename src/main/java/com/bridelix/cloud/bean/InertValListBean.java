/*
 * Pairs a total count with a list of boxed Integer values, so any element can be null.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class InertValListBean implements Serializable {
    public int total;
    public List<Integer> list;
}
