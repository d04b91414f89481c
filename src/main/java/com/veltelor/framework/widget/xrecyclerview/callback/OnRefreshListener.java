package com.veltelor.framework.widget.xrecyclerview.callback;

/**
 * Des: 刷新、加载更多接口
 */
public interface OnRefreshListener {

    /**
     * 刷新
     */
    void onRefresh();
    
    /**
     * 加载更多
     */
    void onLoad();
}
