/*
 * Lets the user pick one image with the system content picker and copies it into the cache
 * directory. It then starts Durban on that copy. toPhotoAlbum registers a one-shot result callback
 * under a fixed key and launches the picker. The callback unregisters itself, copies the content
 * through copyToCache and hands the file path to Durban with the PHOTO_REQUEST code. A cancelled
 * pick or a failed copy ends quietly.
 */
package com.veltelor.framework.utils;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.veltelor.framework.constant.RequestCode;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册选图：系统相册选一张图，再用Durban裁剪，裁剪结果回到Activity的onActivityResult(10001)
 */
public class AlbumUtil {
    private final Activity activity;

    public AlbumUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param multiple 多选（系统相册只选一张，不支持多选）
     * @param crop     选图后是否裁剪
     */
    public void toPhotoAlbum(boolean multiple, boolean crop) {
        // The activity must be a ComponentActivity, or this cast throws.
        ComponentActivity host = (ComponentActivity) activity;
        // A one-element array lets the callback reach the launcher it is being registered on.
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("AlbumUtil.pick", new ActivityResultContracts.GetContent(), uri -> {
            // Unregistering first frees the fixed key for the next call.
            launcher[0].unregister();
            if (uri == null) return;
            String path = copyToCache(uri);
            if (path == null) return;
            Durban durban = Durban.with(activity).inputImagePaths(path)
                    .outputDirectory(activity.getCacheDir().getAbsolutePath())
                    .compressFormat(Durban.COMPRESS_JPEG).compressQuality(90)
                    .requestCode(RequestCode.PHOTO_REQUEST);
            // With crop the output is square and at most 500 by 500 pixels; without it no ratio or
            // size limit is set here.
            if (crop) durban.aspectRatio(1, 1).maxWidthHeight(500, 500).gesture(Durban.GESTURE_ALL);
            durban.start();
        });
        launcher[0].launch("image/*");
    }

    /**
     * Durban读文件路径，把选中的图复制到缓存目录
     */
    private String copyToCache(Uri uri) {
        // The millisecond timestamp keeps copies from separate picks apart.
        File file = new File(activity.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e("AlbumUtil", e.toString());
            return null;
        }
    }
}
