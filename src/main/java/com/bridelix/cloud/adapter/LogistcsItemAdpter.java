/*
 * Draws one step of a logistics timeline: the content text, the time, a centre dot, and connector
 * lines above and below it. The first row gets the red dot and no top connector, and every other
 * row gets a grey dot. The last row of a list longer than one has no bottom connector.
 */
package com.bridelix.cloud.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.LogisticsInfoBean;

import java.util.List;

public class LogistcsItemAdpter extends BaseQuickAdapter<LogisticsInfoBean, BaseViewHolder> {

    public LogistcsItemAdpter(int layoutResId, List<LogisticsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfoBean item) {
        View viewTop = helper.getView(R.id.viewTop);
        View viewBottom = helper.getView(R.id.viewBottom);
        helper.setText(R.id.tvContent, item.context);
        helper.setText(R.id.tvFtime, item.ftime);
        View viewCenter = helper.getView(R.id.viewCenter);
        // Position 0 is treated as the first step and drawn in red.
        if (helper.getLayoutPosition() == 0) {
            viewCenter.setBackgroundResource(R.drawable.btn_red1);
        } else {
            viewCenter.setBackgroundResource(R.drawable.btn_logistcs_grey);
        }
        // reset recycled views before hiding the first/last connector
        viewTop.setVisibility(View.VISIBLE);
        viewBottom.setVisibility(View.VISIBLE);
        // Because of the else-if, a list with a single row hides only the top connector, and its
        // bottom line stays visible.
        if(helper.getLayoutPosition() == 0){
            viewTop.setVisibility(View.INVISIBLE);
        } else if (helper.getLayoutPosition() == mData.size()-1) {
            viewBottom.setVisibility(View.INVISIBLE);
        }
    }
}
