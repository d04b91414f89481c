/*
 * Callback contract with one no-argument method for handling a click.
 */
package com.veltelor.framework.widget.xrecyclerview.callback;

public interface OnEmptyItemClickListener {
    void onEmptyItemClickListener();
}
