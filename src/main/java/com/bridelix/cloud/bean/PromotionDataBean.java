/*
 * Wraps a list of PromotionBean entries, with no total count.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class PromotionDataBean implements Serializable {
    public List<PromotionBean> list;
}
