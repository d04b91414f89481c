package com.veltelor.framework.widget.xrecyclerview.callback;

/**
 * Des: 条目点击处理
 */
public interface OnItemClickListener{
    /**
     * Runs with the clicked item's position.
     */
    void onItemClick(int position);
}
