/*
 * Carries a single period_detail_id. The only constructor requires it, so the class has no
 * no-argument constructor.
 */
package com.bridelix.cloud.bean;

import java.io.Serializable;

public class ContentBean implements Serializable {

    public int period_detail_id;

    public ContentBean(int period_detail_id) {
        this.period_detail_id = period_detail_id;
    }
}
