/*
 * Single callback that receives true when the requested permissions are granted and false on
 * denial.
 */
package com.veltelor.framework.utils.permission;

public interface OnAndPermissionListener {

    void onAndPermissionListener(boolean granted);

}
