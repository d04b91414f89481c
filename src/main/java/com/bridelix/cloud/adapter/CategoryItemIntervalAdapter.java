/*
 * Shows a list of minute intervals as chips, each labelled with its value plus a minutes suffix. A
 * chip turns red with white text when the map entry for its layout position equals its own value;
 * otherwise it is grey. The caller builds that map and passes it through the constructor or
 * through change.
 */
package com.bridelix.cloud.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;

import java.util.HashMap;
import java.util.List;

public class CategoryItemIntervalAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public CategoryItemIntervalAdapter(int layoutResId, List<Integer> data, HashMap<Integer, Integer> hashMap) {
        super(layoutResId, data);
        this.hashMap = hashMap;
    }

    /**
     * Replaces the list and the selection map in one step and then redraws every row; a null or
     * empty map shows every chip grey.
     */
    public void change(List<Integer> mData, HashMap<Integer, Integer> hashMap) {
        this.mData = mData;
        this.hashMap = hashMap;
        notifyDataSetChanged();
    }

    private HashMap<Integer, Integer> hashMap;

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        TextView tvItem = helper.getView(R.id.tv_item);
        FrameLayout framlayout = helper.getView(R.id.framlayout);

        tvItem.setText(item + "分钟");
        if (hashMap != null && hashMap.size() > 0) {
            // The map is keyed by layout position, not by value: with the map {2→30}, only a row
            // at position 2 whose value is 30 turns red, and a 30 at position 0 stays grey.
            if (hashMap.get(helper.getLayoutPosition()) != null && hashMap.get(helper.getLayoutPosition()).equals(item)) {
                tvItem.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.really_white));
                framlayout.setBackgroundResource(R.mipmap.bg_interval_red);
            } else {
                tvItem.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.color_A7A7A7));
                framlayout.setBackgroundResource(R.mipmap.bg_interval_grey);
            }
        } else {
            tvItem.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.color_A7A7A7));
            framlayout.setBackgroundResource(R.mipmap.bg_interval_grey);
        }

    }


}
