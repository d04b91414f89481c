package com.bridelix.cloud.adapter;

import com.bridelix.cloud.bean.HomeBean;

import java.util.List;

/**
 * The participation record row, as RecordHomeAdpter shows it.
 */
public class BuyRecordsAdpter extends RecordHomeAdpter {

    public BuyRecordsAdpter(int layoutResId, List<HomeBean> data) {
        super(layoutResId, data);
    }
}
