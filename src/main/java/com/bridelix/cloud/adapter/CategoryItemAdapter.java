/*
 * Each chip's text is the category title. convert turns a chip red only when the map's entry for
 * its row position holds that row's own category id. change replaces the list and the map
 * together, so the two stay consistent.
 */
package com.bridelix.cloud.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.veltelor.framework.bean.CategoryBean;

import java.util.HashMap;
import java.util.List;

/**
 * Category chips. A chip is red only when hashMap maps its layout position to its category id.
 */
public class CategoryItemAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    /**
     * Maps a layout position to the category id selected there. It may be null, which means
     * nothing is selected.
     */
    private HashMap<Integer, Integer> hashMap;

    public CategoryItemAdapter(int layoutResId, List<CategoryBean> data, HashMap<Integer, Integer> hashMap) {
        super(layoutResId, data);
        this.hashMap = hashMap;
    }

    /**
     * Swaps the list and the selection map together, then redraws every row.
     */
    public void change(List<CategoryBean> mData, HashMap<Integer, Integer> hashMap) {
        this.mData = mData;
        this.hashMap = hashMap;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView tvItem = helper.getView(R.id.tv_item);
        FrameLayout framlayout = helper.getView(R.id.framlayout);
        tvItem.setText(item.title);
        // A null map, or a position with no entry, leaves the chip grey.
        Integer selected = hashMap == null ? null : hashMap.get(helper.getLayoutPosition());
        // Both the position and the id must match. For example, with {2→15}, row 2 turns red only
        // if its category id is 15, so a stale entry does not highlight a different category.
        if (selected != null && selected == item.id) {
            tvItem.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.really_white));
            framlayout.setBackgroundResource(R.mipmap.bg_interval_red);
        } else {
            tvItem.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.color_A7A7A7));
            framlayout.setBackgroundResource(R.mipmap.bg_interval_grey);
        }
    }
}
