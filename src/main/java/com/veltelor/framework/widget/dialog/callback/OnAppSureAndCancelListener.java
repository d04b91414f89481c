/*
 * Callbacks for the sure and cancel buttons of AppDialog.getDialogShowAndCancel.
 */
package com.veltelor.framework.widget.dialog.callback;

public interface OnAppSureAndCancelListener {
    void onDialogSure();

    void onDialogCancel();
}
