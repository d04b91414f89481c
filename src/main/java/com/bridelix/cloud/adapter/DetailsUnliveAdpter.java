/*
 * Binds a row for one goods period: the period label, the cover and title, the order count, the
 * join state and open_number.
 */
package com.bridelix.cloud.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.utils.DownloadUtil;
import com.veltelor.framework.utils.Util;

import java.util.List;

public class DetailsUnliveAdpter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {


    public DetailsUnliveAdpter(int layoutResId, List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        // When DownloadUtil.isOpen() is true, a fixed string resource takes the place of the
        // period number.
        if (DownloadUtil.isOpen()) {
            helper.setText(R.id.period_number, helper.itemView.getContext().getString(R.string.open_title));
        } else {
            helper.setText(R.id.period_number, "第" + item.period_number_sub + "期");
        }

        ImageView ivimg = helper.getView(R.id.ivimg);
        TextView tvJoin = helper.getView(R.id.tvJoin);
        ImageView ivInImg = helper.getView(R.id.ivInImg);
        if (item.goods != null) {
            Glide.with(helper.itemView.getContext()).load(Util.getCoverStr(item.goods.cover)).into(ivimg);
            helper.setText(R.id.tvTitle, item.goods.title);
        } else {
            // When goods is missing, only the title is cleared.
            helper.setText(R.id.tvTitle, "");
        }

        // Appending an empty string turns the number into text. This selects the setText overload
        // that takes text rather than the one that takes a string resource id.
        helper.setText(R.id.tvInAccount, item.order_number+"");
        // An is_join of 1 shows as joined, and any other value as not joined. ivInImg is hidden in
        // both cases.
        if (item.is_join == 1) {
            tvJoin.setText("已参与");
            ivInImg.setVisibility(View.GONE);
        } else {
            tvJoin.setText("未参与");
            ivInImg.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_open_number,item.open_number);
    }
}
