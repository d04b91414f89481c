/*
 * Pairs a total count with a list of date-grouped DetailsRecordBean entries, giving a two-level
 * list.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class DetailsRecordDataBean implements Serializable {
    public int total;
    public List<DetailsRecordBean> list;
}
