/*
 * Shows each string in the list as an image loaded by Glide, with the same fallback picture used
 * as the placeholder while loading and when loading fails.
 */
package com.bridelix.cloud.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;

import java.util.List;

public class DetailsIImageItemAdpter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DetailsIImageItemAdpter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView ivImage = helper.getView(R.id.ivImage);
        // The string is given to Glide as the load source exactly as it is.
        Glide.with(helper.itemView.getContext()).load(item)
                .placeholder(R.mipmap.bg_error_in)
                .error(R.mipmap.bg_error_in)
                .into(ivImage);
    }
}
