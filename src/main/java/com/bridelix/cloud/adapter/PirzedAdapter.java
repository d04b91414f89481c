/*
 * Shows each string of its list as the tv_num text of one row; the last row is set the same way as
 * every other row.
 */
package com.bridelix.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;

import java.util.List;

public class PirzedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PirzedAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        if (holder.getLayoutPosition() != mData.size() - 1) {
            holder.setText(R.id.tv_num, item);
        } else {
            holder.setText(R.id.tv_num, item);
        }
    }
}
