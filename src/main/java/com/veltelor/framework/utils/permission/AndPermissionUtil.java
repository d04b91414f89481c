/*
 * Requests Android runtime permissions through the AndPermission library and reports the outcome
 * to an OnAndPermissionListener. Below API 23 every method reports granted at once.
 * checkPermission uses a fixed phone-state and storage group. checkPermissionMedia takes the
 * caller's list. On denial, both name the denied permission in a dialog text. If a permission is
 * permanently denied, that dialog offers the app's settings page. checkPermissionCall only reports
 * the result.
 */
package com.veltelor.framework.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.yanzhenjie.permission.AndPermission;
import com.veltelor.framework.R;
import com.veltelor.framework.widget.dialog.AndDialog;
import com.veltelor.framework.widget.dialog.callback.OnAndListener;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

public class AndPermissionUtil {

    /**
     * Used to start the request, load strings, show the dialog and launch the settings screen.
     */
    Context context;

    /**
     * Order matters: the switch in checkPermission maps index 0 to the phone text and index 1 to
     * the storage text.
     */
    private String[] permissionGroup = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public AndPermissionUtil(Context context) {
        this.context = context;
    }

    public void checkPermission(OnAndPermissionListener listener) {
        // Before API 23 permissions are granted at install time, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(context)
                    .runtime()
                    .permission(permissionGroup)
                    .onGranted(p -> {
                        // The listener is told first; the dialog below is shown afterwards and
                        // does not change the reported result.
                        if (listener != null) {
                            listener.onAndPermissionListener(true);
                        }
                    })
                    .onDenied(denied -> {
                        if (listener != null) {
                            listener.onAndPermissionListener(false);
                        }

                        String msg = null;

                        // Only the first denied permission decides the message, even when several
                        // were refused.
                        if (!denied.isEmpty()) {
                            int index = 0;
                            for (; index < permissionGroup.length; index++) {
                                // A one-element list, so contains is a plain equality test against
                                // that group entry; example: a denied WRITE_EXTERNAL_STORAGE stops
                                // at index 1 and picks the storage text.
                                List<String> groupEntry = Arrays.asList(permissionGroup[index]);
                                if (groupEntry.contains(denied.get(0))) {
                                    break;
                                }
                            }
                            // a permission outside the group falls back to the first entry
                            if (index >= permissionGroup.length) {
                                index = 0;
                            }
                            switch (index) {
                                case 0:
                                    msg = context.getString(R.string.permissions_phone_txt);
                                    break;
                                case 1:
                                    msg = context.getString(R.string.permissions_storage_txt);
                                    break;
                            }
                        }

                        // True when the user chose not to be asked again, so only the settings
                        // screen can still grant the permission.
                        if (AndPermission.hasAlwaysDeniedPermission(context, denied)) {
                            AndDialog.getDialogAndShow(context, context.getString(R.string.dialog_title_txt), MessageFormat.format(context.getString(R.string.dialog_permission_txt), msg),
                                    context.getString(R.string.dialog_sure_txt), context.getString(R.string.dialog_cancel_txt), new OnAndListener() {
                                        @Override
                                        public void onDialogSure() {
                                            // A package: URI makes the details intent open this
                                            // app's own settings page.
                                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                            context.startActivity(intent);
                                        }

                                        @Override
                                        public void onDialogCancel() {

                                        }
                                    });
                        }
                    }).start();

        } else {
            if (listener != null) {
                listener.onAndPermissionListener(true);
            }
        }

    }


    /**
     * Same flow as checkPermission for a caller-supplied list, but any denial uses the camera text
     * whichever permission was refused.
     */
    public void checkPermissionMedia(String permissions[], OnAndPermissionListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(context)
                    .runtime()
                    .permission(permissions)
                    .onGranted(p -> {
                        if (listener != null) {
                            listener.onAndPermissionListener(true);
                        }
                    })
                    .onDenied(denied -> {
                        if (listener != null) {
                            listener.onAndPermissionListener(false);
                        }

                        String msg = null;

                        if (!denied.isEmpty()) {
                            // Left null when nothing is listed as denied, and then no permission
                            // name is chosen for the dialog text.
                            msg = context.getString(R.string.permissions_camera_txt);
                        }

                        if (AndPermission.hasAlwaysDeniedPermission(context, denied)) {
                            AndDialog.getDialogAndShow(context, context.getString(R.string.dialog_title_txt), MessageFormat.format(context.getString(R.string.dialog_permission_txt), msg),
                                    context.getString(R.string.dialog_sure_txt), context.getString(R.string.dialog_cancel_txt), new OnAndListener() {
                                        @Override
                                        public void onDialogSure() {
                                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                            context.startActivity(intent);
                                        }

                                        @Override
                                        public void onDialogCancel() {

                                        }
                                    });
                        }
                    }).start();
        } else {
            if (listener != null) {
                listener.onAndPermissionListener(true);
            }
        }
    }


    /**
     * Reports granted or denied only, with no explanation or settings dialog on denial.
     */
    public void checkPermissionCall(String permissions[], OnAndPermissionListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(context)
                    .runtime()
                    .permission(permissions)
                    .onGranted(p -> {
                        if (listener != null) {
                            listener.onAndPermissionListener(true);
                        }
                    })
                    .onDenied(p -> {
                        if (listener != null) {
                            listener.onAndPermissionListener(false);
                        }
                    }).start();
        } else {
            // Below API 23 the call permission counts as granted without asking.
            if (listener != null) {
                listener.onAndPermissionListener(true);
            }
        }
    }

}
