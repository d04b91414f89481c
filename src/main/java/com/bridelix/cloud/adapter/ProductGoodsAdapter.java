/*
 * Binds product detail rows that all use one layout: each row shows the bean's text and a nested
 * vertical list of images taken from its comma-separated image_detail. After layout, the row's
 * height is sent to the height listener tagged 1001, the same tag ProductAdapter uses for its
 * text-and-image sections. change() swaps in the new list and redraws.
 */
package com.bridelix.cloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bridelix.cloud.R;
import com.bridelix.cloud.activity.details.DetailsBean;
import com.bridelix.cloud.activity.details.ListBaseAdapter;
import com.bridelix.cloud.activity.details.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProductGoodsAdapter extends ListBaseAdapter<DetailsBean> {


    private int height = 0;

    public interface OnItemHeightListener {
        void setOnItemHeightListener(int height, int type);
    }


    private OnItemHeightListener listener;


    public ProductGoodsAdapter(Context mContext) {
        super(mContext);

    }

    public void change(List<DetailsBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_goods_details1;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        DetailsBean bean = mDataList.get(position);
        LinearLayout item = holder.getView(R.id.item);
        TextView tvDetailContent = holder.getView(R.id.tvDetailContent);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView_item1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        tvDetailContent.setText(bean.text_detail);
        List<String> list = new ArrayList<>();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        DetailsIImageItemAdpter adpter = new DetailsIImageItemAdpter(R.layout.item_images, list);
        recyclerView.setAdapter(adpter);

        // setNewData runs only when image_detail is non-empty; otherwise the adapter keeps the
        // empty list it was built with. "a.jpg,b.jpg" gives two image rows.
        if (!TextUtils.isEmpty(bean.image_detail)) {
            String[] split = bean.image_detail.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
            adpter.setNewData(list);
        }

        // The height is reported once a listener is present, and then the observer is removed;
        // with no listener the observer stays and checks again on each layout pass.
        item.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listener != null) {
                    listener.setOnItemHeightListener(item.getHeight(), 1001);
                    item.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

    }


    /**
     * Must be set before the rows lay out to catch their heights; rows that laid out earlier
     * report on their next layout pass.
     */
    public void setListener(OnItemHeightListener listener) {
        this.listener = listener;
    }
}
