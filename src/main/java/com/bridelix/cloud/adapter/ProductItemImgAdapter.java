/*
 * Shows one image per row: each string is passed to Glide as the load source and drawn into
 * img_item.
 */
package com.bridelix.cloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;

import java.util.List;

public class ProductItemImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProductItemImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        ImageView img_item = helper.getView(R.id.img_item);
        // Glide is tied to the row's context, so loads follow that screen's lifecycle.
        Glide.with(helper.itemView.getContext()).load(bean).into(img_item);
    }


}
