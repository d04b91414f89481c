package com.bridelix.cloud.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.utils.DownloadUtil;
import com.veltelor.framework.utils.Util;

import java.util.List;

/**
 * The period card of the home and goods grids: cover, title, period, progress, joined and left
 * shares. BrowseGoodsAdpter and BrowseHomeMaxGoodsAdpter show the same card.
 */
public class BrowseHomeAdpter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    public BrowseHomeAdpter(int layoutResId, List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        bindPeriod(helper, item);
        helper.setText(R.id.tvcanyu, "已参与" + item.order_number);
        helper.setText(R.id.tv_old_number, "剩余" + item.has_number);
        ProgressBar pb_progressbar = helper.getView(R.id.pb_progressbar);
        pb_progressbar.setProgress(item.proportion);
        helper.setText(R.id.progress_precent, item.proportion + "%");
    }

    /**
     * The period number (or open_title), cover and title that every period card shows.
     */
    static void bindPeriod(BaseViewHolder helper, HomeBean item) {
        if (DownloadUtil.isOpen()) {
            helper.setText(R.id.period_number, helper.itemView.getContext().getString(R.string.open_title));
        } else {
            helper.setText(R.id.period_number, "第" + item.period_number_sub + "期");
        }
        ImageView ivimg = helper.getView(R.id.ivimg);
        if (item.goods != null) {
            Glide.with(helper.itemView.getContext()).load(Util.getCoverStr(item.goods.cover)).into(ivimg);
            helper.setText(R.id.tvTitle, item.goods.title);
        } else {
            helper.setText(R.id.tvTitle, "");
        }
    }
}
