/*
 * Groups DetailsRecordItemBean entries under one date string.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class DetailsRecordBean implements Serializable {
    public String date;
    public List<DetailsRecordItemBean> list;
}
