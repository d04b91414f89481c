/*
 * Shows the same period card as BrowseHomeAdpter and adds nothing to it.
 */
package com.bridelix.cloud.adapter;

import com.bridelix.cloud.bean.HomeBean;

import java.util.List;

public class BrowseGoodsAdpter extends BrowseHomeAdpter {

    public BrowseGoodsAdpter(int layoutResId, List<HomeBean> data) {
        super(layoutResId, data);
    }
}
