/*
 * Binds one dated group of purchase records. Each group row holds its own nested vertical list,
 * driven by a new DetailsHistoryChildAdpter. The hasAll flag, set through setIsAll, decides
 * whether a group lists all its records or only the first two. Changing the flag affects only rows
 * bound after the change.
 */
package com.bridelix.cloud.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.DetailsRecordBean;
import com.bridelix.cloud.bean.DetailsRecordItemBean;

import java.util.ArrayList;
import java.util.List;

public class DetailsHistoryItemAdpter extends BaseQuickAdapter<DetailsRecordBean, BaseViewHolder> {

    private boolean hasAll;

    public DetailsHistoryItemAdpter(int layoutResId, List<DetailsRecordBean> data) {
        super(layoutResId, data);
    }

    public void setIsAll(boolean hasAll) {
        this.hasAll = hasAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsRecordBean item) {
        RecyclerView recyclerview_item = helper.getView(R.id.recyclerview_item);
        TextView tvDate = helper.getView(R.id.tv_date);
        tvDate.setText(item.date);


        // A null list is replaced on the item itself with an empty one, so the size check below
        // cannot throw.
        if (item.list == null) {
            item.list = new ArrayList<>();
        }
        // A layout manager and a child adapter are created on every bind, and change animations
        // are turned off on the nested list.
        recyclerview_item.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        ((SimpleItemAnimator) recyclerview_item.getItemAnimator()).setSupportsChangeAnimations(false);
        List<DetailsRecordItemBean> mydata = new ArrayList<DetailsRecordItemBean>();

        if (hasAll) {
            mydata = item.list;
        } else {
            // Example: with five records and hasAll false, the first two are copied into a new
            // list. With two or fewer, the group's own list is handed over directly.
            if (item.list.size() > 2) {
                for (int i = 0; i < 2; i++) {
                    mydata.add(item.list.get(i));
                }
            } else {
                mydata = item.list;
            }
        }
        recyclerview_item.setAdapter(new DetailsHistoryChildAdpter(R.layout.item_details_his_child, mydata));

    }

}
