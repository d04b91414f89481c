package com.veltelor.framework.widget.xrecyclerview.callback;

/**
 * Des: 条目点击处理
 */
public interface OnItemClickListener{
    /**
     * Despite the setter-like name, this is the callback run with the clicked item's position.
     */
    void setOnItemClickListener(int position);
}
