// Stand-in for LRecyclerView's com.github.jdsjlzx.recyclerview.LRecyclerView (not served by any registry).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * A RecyclerView whose pull down (refresh()) calls its OnRefreshListener while pull-refresh is
 * enabled, once until refreshComplete.
 */
public class LRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private OnRefreshListener refreshListener;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** This stand-in has no load-more footer: nothing to switch. */
    public void setLoadMoreEnabled(boolean enabled) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Pulled down: true when the refresh listener was called. */
    public boolean refresh() {
        if (!pullRefreshEnabled || refreshing || refreshListener == null) return false;
        refreshing = true;
        refreshListener.onRefresh();
        return true;
    }

    /** The refresh has ended; pageSize is the size of the page it loaded. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
    }
}
