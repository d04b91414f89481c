/*
 * Notified when a pull-to-refresh happens on EmptyView's placeholder.
 */
package com.veltelor.framework.widget.emptyview;

public interface OnEmptyViewClickListener {
    void onEmptyViewClickListener();
}
