package com.bridelix.cloud.activity.details;

import com.bridelix.cloud.bean.DetailsRecordBean;
import com.bridelix.cloud.bean.HomeBean;

import java.util.List;

/**
 * One row of the product-detail list: type 1 the goods detail, 2 the join records, 3 the other
 * periods.
 */
public class DetailsBean {
    private int type;
    public String detail;
    public String text_detail;
    public String image_detail;
    public List<DetailsRecordBean> list;
    public List<HomeBean> homeBeans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
