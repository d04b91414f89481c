/*
 * convert shows each amount with a "¥" prefix and gives one row the highlighted background and
 * white text. change replaces both the rows and the highlighted position in one redraw.
 */
package com.bridelix.cloud.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;

import java.util.List;

/**
 * Recharge amounts in yuan; the one at selectPosition is highlighted (-1: none).
 */
public class AccountItemAdpter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no row is highlighted at first.
     */
    private int selectPosition = -1;

    public AccountItemAdpter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Swaps the list and the selection, then redraws every row.
     */
    public void change(List<String> mData, int selectPosition) {
        // Replaces the base adapter's own list, so getItemCount and convert read the new rows.
        this.mData = mData;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout lytShow = helper.getView(R.id.lytShow);
        TextView tvPrice = helper.getView(R.id.tv_reward_price);
        // The text is used as given, so "50" shows as ¥50.
        tvPrice.setText("¥" + item);
        // The selection is compared with the layout position. It must therefore be the row's
        // position in the RecyclerView, not an index found some other way.
        if (helper.getLayoutPosition() == selectPosition) {
            lytShow.setBackgroundResource(R.mipmap.reward_item_bg);
            tvPrice.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.really_white));
        } else {
            lytShow.setBackgroundResource(R.mipmap.reward_item_un_bg);
            tvPrice.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.color_8B8B8B));
        }
    }
}
