/*
 * Fills the period card's layout with a shop product. It loads the cover, sets the title and the
 * price, and hides the period section.
 */
package com.bridelix.cloud.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.HomeGoodsBean;
import com.bridelix.cloud.utils.Utils;
import com.veltelor.framework.utils.Util;

import java.util.List;

/**
 * The shop goods card in the period card's layout: cover, title and price, with the period part
 * hidden.
 */
public class BrowseHomeGoodsAdpter extends BaseQuickAdapter<HomeGoodsBean, BaseViewHolder> {

    public BrowseHomeGoodsAdpter(int layoutResId, List<HomeGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean item) {
        ImageView ivimg = helper.getView(R.id.ivimg);
        // The cover goes through Util.getCoverStr before Glide loads it.
        Glide.with(helper.itemView.getContext()).load(Util.getCoverStr(item.cover)).into(ivimg);
        helper.setText(R.id.tvTitle, item.title);
        // price is in fen
        helper.setText(R.id.tvprice, "¥" + Utils.DelZero(item.price));
        // The layout is shared with the period card, so each bind shows the price view and hides
        // the period block. A price of 1990 shows as ¥19.9.
        helper.getView(R.id.tvprice).setVisibility(View.VISIBLE);
        helper.getView(R.id.lytPeriod).setVisibility(View.GONE);
    }
}
