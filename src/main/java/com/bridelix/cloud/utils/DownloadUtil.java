package com.bridelix.cloud.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.bridelix.cloud.MyApplication;
import com.bridelix.cloud.R;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.http.factory.DownloadFactory;
import com.veltelor.framework.utils.http.factory.OnDownloadListener;
import com.veltelor.framework.widget.dialog.AppDialog;
import com.veltelor.framework.widget.dialog.ProgressDialog;
import com.veltelor.framework.widget.dialog.callback.OnAppSureAndCancelListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Downloads an APK, then offers to install it. A forced update shows progress in a blocking dialog
 * and its cancel button quits the app. A normal update shows progress in a notification and its
 * cancel button does nothing. The Activity is held weakly, so the installer, the dialog and the
 * cancel handling all act through whatever screen is still alive. The static helpers are separate:
 * they scale and quality-compress bitmaps, convert them to and from Base64, and read a stored
 * flag.
 */
public class DownloadUtil {

    private ProgressDialog progressDialog;
    /**
     * Weak reference so the pending download callbacks do not keep the screen alive; get() may
     * return null once the screen is gone.
     */
    private WeakReference<Activity> mActivity;

    public DownloadUtil(Activity activity) {
        mActivity = new WeakReference<>(activity);
        // The dialog is created from the activity up front, even when the download will not be
        // forced.
        progressDialog = new ProgressDialog(mActivity.get());
    }

    /**
     * 下載
     *
     * @param downUrl
     */
    public void downloadApk(final String downUrl, String downloadParam, String versionDescription, boolean isForce) {
        //校验
        if (TextUtils.isEmpty(downUrl) || !downUrl.endsWith(".apk")) {
            // Only a non-empty URL whose last characters are ".apk" passes; "x.apk?v=2" is
            // rejected here.
            showToast(mActivity.get().getString(R.string.toast_download_err_txt));
            return;
        }
        showToast(mActivity.get().getString(R.string.toast_download_start_txt));
        // A normal update starts with a 0% notification in place of the dialog.
        if (!isForce) initNotification(0);
        //命名
        String savePath = Constants.BASE_PATH.getAbsolutePath() + "/" + Constants.APPLICATION_NAME;

        if (isForce) progressDialog.showProgressDialog();

        // The path passed back to onDownloadSuccess is the one handed to setupApk if the user
        // accepts.
        DownloadFactory.getInstance().download(downUrl, savePath, downloadParam, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                // The 100% call that follows posts the notification and then cancels it
                // immediately, so only the install dialog remains, whether or not the update was
                // forced.
                if (isForce) progressDialog.hideProgressDialog();
                //显示下载达到100%
                initNotification(100);
                // The install prompt needs the screen, which may be gone by now.
                if (mActivity.get() == null) return;
                //弹出提示框: 是否安装
                AppDialog.getDialogShowAndCancel(mActivity.get(),
                        mActivity.get().getString(R.string.dialog_installation_forced_txt),
                        TextUtils.isEmpty(versionDescription) ? "" : mActivity.get().getString(R.string.version_update_description_txt) + versionDescription,
                        mActivity.get().getString(R.string.dialog_installation_immediately_txt),
                        isForce ? mActivity.get().getString(R.string.dialog_installation_finish_txt) : "取消",
                        new OnAppSureAndCancelListener() {
                            @Override
                            public void onDialogSure() {
                                // Accepting starts the system installer for the downloaded file.
                                setupApk(path);
                            }

                            @Override
                            public void onDialogCancel() {
                                // The cancel button reads "取消" for a normal update and does
                                // nothing; for a forced update it closes the current screen and
                                // calls BaseApplication.exit().
                                if (isForce) {
                                    mActivity.get().finish();
                                    BaseApplication.getInstance();
                                    BaseApplication.exit();
                                }
                            }
                        });
            }

            @Override
            public void onDownloading(int progress) {
                // Each tick of a normal download rebuilds and reposts the notification with id 1,
                // replacing the previous one.
                if (isForce) progressDialog.setProgress(progress);
                else {
                    System.out.println("progress="+progress);
                    initNotification(progress);
                }
            }

            @Override
            public void onDownloadFailed(Throwable throwable) {
                // The toast uses the application context, so it still shows if the screen is gone.
                showToast(BaseApplication.getInstance().getString(R.string.toast_download_err_txt));//下载失败
                if (isForce) progressDialog.hideProgressDialog();
            }
        });
    }

    /**
     * 提示信息
     *
     * @param message
     */
    private void showToast(String message) {
        // Uses the application context, so it does not depend on the weakly held activity.
        ToastUtil.mackToastSHORT(message, BaseApplication.getInstance());
    }

    /**
     * 根据目录删除
     *
     * @param path 目录
     */
    private void deleteDir(String path) {
        deleteDirWithFile(new File(path));
    }

    /**
     * 删除目录
     *
     * @param dir
     */
    private void deleteDirWithFile(File dir) {
        // A null, missing or non-directory path is ignored.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        // Works depth-first: files are deleted and subdirectories recurse, so each directory is
        // emptied before its own delete call.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWithFile(file); // 递规的方式删除文件夹
        }
        // File.delete only removes an empty directory, which is why the children are deleted
        // first.
        dir.delete();// 删除目录本身
    }

    /**
     * 安装应用
     *
     * @param savePath 安装包本地地址
     */
    private void setupApk(String savePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //解决Android N以上安装错误，必须
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File file = new File(savePath);
            Uri contentUri = FileProvider.getUriForFile(mActivity.get(), MyApplication.getMetaData(MyApplication.instance, "file_provider"), file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept a raw file URI; NEW_TASK is added only on this branch.
            intent.setDataAndType(Uri.parse("file://" + savePath), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mActivity.get().startActivity(intent);
    }

    /**
     * True only when the stored "openprize" value equals 1.
     */
    public static boolean isOpen() {
        int open = MyApplication.instance.getUserConfigSHP().getIntParam("openprize");
        if (open == 1) {
            return true;
        }
        return false;
    }

    /**
     * Decodes the file at half width and half height (for example, 4000x3000 becomes 2000x1500),
     * then passes the bitmap to compressImage for quality reduction.
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight and returns null; those sizes are not
        // used later.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空

        newOpts.inJustDecodeBounds = false;

        // The sample size is fixed at 2, whatever the image dimensions.
        int be = 2;//be=1表示不缩放
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }

    /**
     * Decodes a Base64 string with no line wrapping into bitmap bytes; BitmapFactory returns null
     * if the bytes are not an image.
     */
    public static Bitmap sendImage(String base) {
        byte[] bytes = Base64.decode(base, Base64.NO_WRAP);//把字符串转为byte数组，用Base64类
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);//从byte数组装换
    }

    /**
     * Encodes the bitmap as PNG first. While the output is over 100 KB, it re-encodes as JPEG at
     * quality 100, 90, down to 0, then decodes the final bytes back into a Bitmap. The pixel
     * dimensions stay the same; only the JPEG quality loss carries over.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        // Integer division means 103,000 bytes counts as 100 KB and ends the loop; after the
        // quality-0 attempt, options drops to -10 and the loop stops regardless of size.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {  //循环判断，当用形式压缩图片大小100K才停止压缩,否则一直压缩到质量0为止
            baos.reset();//重置baos，清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);  //options为压缩质量
            options -= 10;    //每次都减少10
        }
        ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(is, null, null);//图片返回
    }

    /**
     * Halves and quality-compresses the file through getimage, re-encodes it losslessly as PNG,
     * and returns DEFAULT Base64, which inserts line breaks, unlike the NO_WRAP decoding in
     * sendImage.
     */
    public static String getBitmapStrBase64(String path) {
        Bitmap bit = getimage(path);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();//初始化一个流对象
        // PNG is lossless, so the quality value of 100 has no effect here.
        bit.compress(Bitmap.CompressFormat.PNG, 100, bos);//把bitmap100%高质量压缩 到 output对象里
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }


    /**
     * 显示进度条通知栏
     *
     * @param progress
     */
    private void initNotification(int progress) {
        RemoteViews view = new RemoteViews(BaseApplication.getInstance().getPackageName(), R.layout.layout_nitification);
        // The bar maximum is 100, so progress is read as a percentage.
        view.setProgressBar(R.id.dialog_seek, 100, progress, false);
        view.setTextViewText(R.id.tv_proress, progress + "%");

        NotificationManager manager;
        Notification notification;
        // Android O and later require a notification channel; creating one with an existing id
        // again changes nothing. The two branches are otherwise identical.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("ikaicar001", "爱开车主", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            notification = new NotificationCompat.Builder(BaseApplication.getInstance(), "ikaicar001")
                    .setContentTitle("爱开车主")
                    .setContent(view)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build();
            // Plain assignment replaces any flags the builder set with auto-cancel alone.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // A fixed id of 1 means each update replaces the previous notification rather than
            // adding another.
            manager.notify(1, notification);
        } else {
            manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            notification = new NotificationCompat.Builder(BaseApplication.getInstance(), "ikaicar001")
                    .setContentTitle("爱开车主")
                    .setContent(view)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            manager.notify(1, notification);
        }


        // At 100% or more, the notification just posted is removed.
        if (progress >= 100)
            manager.cancel(1);
    }
}
