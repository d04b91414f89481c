/*
 * Each subclass supplies one layout and a bind method. The adapter inflates that layout for every
 * holder whatever the view type, and counts rows from mDataList. setDataList replaces the list and
 * redraws every row.
 */
package com.bridelix.cloud.activity.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Inflates getLayoutId() for each new holder and hands binding to onBindItemHolder.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before setDataList is called.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Copies the rows, so the caller may keep changing its own list.
     */
    public void setDataList(Collection<T> list) {
        mDataList = new ArrayList<>(list);
        // A full redraw, since the whole list has been replaced.
        notifyDataSetChanged();
    }
}
