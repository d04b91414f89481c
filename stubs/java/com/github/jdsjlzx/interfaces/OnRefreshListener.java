// Stand-in for LRecyclerView's com.github.jdsjlzx.interfaces.OnRefreshListener (not served by any registry).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
