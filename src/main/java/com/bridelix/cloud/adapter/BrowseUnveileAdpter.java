/*
 * Uses the shared period header from BrowseHomeAdpter, then adds the draw details.
 */
package com.bridelix.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.HomeBean;

import java.util.List;

/**
 * A drawn period: cover, title, period, participants, whether the user joined, the winning code
 * and the draw time.
 */
public class BrowseUnveileAdpter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    public BrowseUnveileAdpter(int layoutResId, List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        // Period number, cover and title come from the helper that the home card uses too.
        BrowseHomeAdpter.bindPeriod(helper, item);
        helper.setText(R.id.tvInAccount, "参与人次：" + item.order_number);
        // Only is_join 1 counts as joined; any other value shows 未参与.
        helper.setText(R.id.tvJoin, item.is_join == 1 ? "已参与" : "未参与");
        // A missing winning code or draw time leaves just the label.
        helper.setText(R.id.tvPrizeCode, "中奖号：" + (item.open_number == null ? "" : item.open_number));
        helper.setText(R.id.tvPrizeTime, "揭晓时间：" + (item.open_time == null ? "" : item.open_time));
    }
}
