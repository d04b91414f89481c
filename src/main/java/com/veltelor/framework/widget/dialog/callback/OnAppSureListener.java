/*
 * Callback for the single sure button of AppDialog.getDialogShow.
 */
package com.veltelor.framework.widget.dialog.callback;

public interface OnAppSureListener {
    void onDialogSure();
}
