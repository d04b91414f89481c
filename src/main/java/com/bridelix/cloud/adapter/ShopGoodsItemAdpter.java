package com.bridelix.cloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.ShopGoodsBean;

import java.util.List;

/**
 * Binds each ShopGoodsBean to a row showing its title and its image loaded by Glide.
 */
public class ShopGoodsItemAdpter extends BaseQuickAdapter<ShopGoodsBean, BaseViewHolder> {
    private int position;

    public ShopGoodsItemAdpter(int layoutResId, List<ShopGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean item) {
        helper.setText(R.id.tvTitle, item.title);
        ImageView ivImage = helper.getView(R.id.ivImage);
        // mContext is the context held by BaseQuickAdapter. The image field is passed to Glide as
        // the load source.
        Glide.with(mContext).load(item.image).into(ivImage);

    }
}
