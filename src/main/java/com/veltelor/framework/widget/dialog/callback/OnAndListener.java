/*
 * Callbacks for the two buttons of AndDialog's AlertDialog.
 */
package com.veltelor.framework.widget.dialog.callback;

public interface OnAndListener {
    void onDialogSure();

    void onDialogCancel();
}
