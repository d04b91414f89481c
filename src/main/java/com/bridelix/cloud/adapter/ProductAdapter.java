/*
 * Binds a product details page built from up to four kinds of sections, each DetailsBean choosing
 * its section through getType(). getItemViewType turns types 1 to 4 into view types 1001 to 1004
 * and also stores the matching layout in layoutID. getLayoutId hands that layout back, so the
 * layout follows the latest getItemViewType call. onBindItemHolder fills the text and nested lists
 * of each kind and, once a height listener is set, reports each section's laid-out height with its
 * view type. The two click callbacks forward taps on the tvSubmitAll buttons of the 1002 and 1003
 * sections.
 */
package com.bridelix.cloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bridelix.cloud.R;
import com.bridelix.cloud.activity.details.DetailsBean;
import com.bridelix.cloud.activity.details.ListBaseAdapter;
import com.bridelix.cloud.activity.details.SuperViewHolder;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends ListBaseAdapter<DetailsBean> {
    /**
     * Written by getItemViewType as a side effect and read by getLayoutId; it holds the layout of
     * whichever position was typed last.
     */
    private int layoutID;
    /**
     * Running total used only by getMeasureHeight for view types 1003 and 1004; zero means no
     * height has been stored yet.
     */
    private int height = 0;

    /**
     * Receives a laid-out section height together with its view type, 1001 to 1004.
     */
    public interface OnItemHeightListener {
        void setOnItemHeightListener(int height, int type);
    }

    /**
     * Callbacks for the tvSubmitAll taps: onClickHis comes from 1002 sections and onClickUn from
     * 1003 sections.
     */
    public interface OnItemAllDetailsLisnter {
        void onClickHis();

        void onClickUn();
    }

    private OnItemHeightListener listener;
    private OnItemAllDetailsLisnter onItemAllDetailsLisnter;

    public void setOnItemAllDetailsLisnter(OnItemAllDetailsLisnter onItemAllDetailsLisnter) {
        this.onItemAllDetailsLisnter = onItemAllDetailsLisnter;
    }

    public ProductAdapter(Context mContext) {
        super(mContext);

    }


    /**
     * Takes the given list itself in place of the current one and redraws every row, so later
     * changes to that list appear on the next bind.
     */
    public void change(List<DetailsBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Maps the data type to a view type and a layout; type 3, for example, returns 1003 and
        // leaves layoutID at item_details3. Any other type falls back to the base class and leaves
        // layoutID as it was.
        int viewType = mDataList.get(position).getType();
        if (viewType == 1) {
            layoutID = R.layout.item_details1;
            return 1001;
        } else if (viewType == 2) {
            layoutID = R.layout.item_details2;
            return 1002;
        } else if (viewType == 3) {
            layoutID = R.layout.item_details3;
            return 1003;
        } else if (viewType == 4) {
            layoutID = R.layout.item_details4;
            return 1004;
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public int getLayoutId() {
        return layoutID;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Calling getItemViewType here also resets layoutID to this position's layout.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1001) {
            DetailsBean bean = mDataList.get(position);
            LinearLayout item = holder.getView(R.id.item);
            TextView tvDetailContent = holder.getView(R.id.tvDetailContent);
            RecyclerView recyclerView = holder.getView(R.id.recyclerView_item1);
            // A new layout manager and image adapter are built on each bind, so a recycled row
            // never keeps the previous item's images.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            tvDetailContent.setText(bean.text_detail);
            List<String> list = new ArrayList<>();
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            DetailsIImageItemAdpter adpter = new DetailsIImageItemAdpter(R.layout.item_images, list);
            recyclerView.setAdapter(adpter);
            // image_detail is a comma-separated list of image addresses: "a.jpg,b.jpg" yields two
            // rows, while a null or empty value leaves the nested list empty.
            if (!TextUtils.isEmpty(bean.image_detail)) {
                String[] split = bean.image_detail.split(",");
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
            }
            adpter.setNewData(list);
            // The height is reported on the first layout pass that finds a listener. The observer
            // is removed only at that point, so while no listener is set it keeps firing on every
            // layout pass.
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
        if (itemViewType == 1002) {
            LinearLayout item2 = holder.getView(R.id.item2);
            DetailsBean bean = mDataList.get(position);
            // The history block is shown only when bean.list has entries; otherwise it is hidden
            // and no click handler is set on this bind.
            if (bean.list != null && bean.list.size() != 0) {
                item2.setVisibility(View.VISIBLE);
                RecyclerView recyclerView_item2 = holder.getView(R.id.recyclerView_item2);
                TextView tvSubmitAll = holder.getView(R.id.tvSubmitAll);
                recyclerView_item2.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                ((SimpleItemAnimator) recyclerView_item2.getItemAnimator()).setSupportsChangeAnimations(false);
                DetailsHistoryItemAdpter detailsHistoryItemAdpter = new DetailsHistoryItemAdpter(R.layout.item_details_his, bean.list);
                recyclerView_item2.setAdapter(detailsHistoryItemAdpter);
                tvSubmitAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemAllDetailsLisnter != null) onItemAllDetailsLisnter.onClickHis();
                    }
                });
            } else {
                item2.setVisibility(View.GONE);
            }

            // Registered whether or not item2 is visible, so a hidden block still reports its
            // height as 1002.
            item2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (listener != null) {
                        listener.setOnItemHeightListener(item2.getHeight(), 1002);
                        item2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

        }
        if (itemViewType == 1003) {
            DetailsBean bean = mDataList.get(position);
            LinearLayout item = holder.getView(R.id.item);

            // An empty list replaces a null one so that the nested adapter always receives a list,
            // and the block is hidden.
            if (bean.homeBeans == null || bean.homeBeans.size() == 0) {
                bean.homeBeans = new ArrayList<>();
                item.setVisibility(View.GONE);
            } else {
                item.setVisibility(View.VISIBLE);
            }

            TextView tvSubmitAll = holder.getView(R.id.tvSubmitAll);
            RecyclerView recyclerView_item3 = holder.getView(R.id.recyclerView_item3);
            recyclerView_item3.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            SparseArray<SCommonItemDecoration.ItemDecorationProps> propsSparseArray = new SparseArray<>();
            propsSparseArray.put(0, new SCommonItemDecoration.ItemDecorationProps(0, 2, false, true));
            // Added on the first bind only, so spacing does not grow with each bind.
            if (recyclerView_item3.getItemDecorationCount() == 0) recyclerView_item3.addItemDecoration(new SCommonItemDecoration(propsSparseArray));
            ((SimpleItemAnimator) recyclerView_item3.getItemAnimator()).setSupportsChangeAnimations(false);
            // The nested adapter wraps bean.homeBeans directly, which is non-null after the check
            // above.
            DetailsUnliveAdpter detailsUnliveAdpter = new DetailsUnliveAdpter(R.layout.item_unveilepage, bean.homeBeans);
            recyclerView_item3.setAdapter(detailsUnliveAdpter);
            item.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (listener != null) {
                        listener.setOnItemHeightListener(item.getHeight(), 1003);
                        item.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
            tvSubmitAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAllDetailsLisnter != null) onItemAllDetailsLisnter.onClickUn();
                }
            });
        }
        // Type 1004 only looks up its container; nothing else is bound and no height is reported
        // from here.
        if (itemViewType == 1004) {
            LinearLayout item = holder.getView(R.id.item);
        }

    }

    /**
     * Registers an observer that is never removed, so it runs on every layout pass of item. For
     * 1003 and 1004, the first pass only stores the height, and later passes add to the shared
     * running total and report it: passes of 300 then 200 store 300, then report 500. Other types
     * report the plain height on every pass. Nothing happens while no listener is set.
     */
    public void getMeasureHeight(View item, int type) {
        item.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listener != null) {
                    if (type == 1003 || type == 1004) {
                        if (height != 0) {
                            height = height + item.getHeight();
                            listener.setOnItemHeightListener(height, type);
                        } else {
                            height = item.getHeight();
                        }

                    } else {
                        listener.setOnItemHeightListener(item.getHeight(), type);
                    }
                }
            }
        });
    }


    /**
     * Until a listener is set, the section observers stay registered and report nothing.
     */
    public void setListener(OnItemHeightListener listener) {
        this.listener = listener;
    }
}
