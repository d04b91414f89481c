/*
 * Takes a local image path, scales it down, corrects its rotation and uploads the result, then
 * reports the outcome to the listener set through setOnUploadImageListener. The listener field is
 * read only when the upload callback fires, so it can be set after toUpload is called as long as
 * that happens before the result arrives. With no listener set, results are dropped, but failures
 * still show a message through Response.doResponse.
 */
package com.bridelix.cloud.upload;

import android.content.Context;

import com.bridelix.cloud.bean.OssBean;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 上传信息类
 */
public class UploadImageUtil {

    private Context context;
    private OnUploadImageListener onUploadImageListener;

    public UploadImageUtil(Context context) {

        this.context = context;
    }

    /**
     * 默认压缩上传
     * @param filePath
     */
    public void toUpload(String filePath) {
        // A maxLength of 0 selects the plain scale overload rather than the size-limited one.
        toUpload(filePath, 0);
    }

    /**
     * 执行上传功能
     *  @param filePath
     */
    public void toUpload(String filePath, long maxLength) {
        File file = new File(filePath);
        String compressPath;
        if (0 == maxLength)
            compressPath = CompressImageUtil.scale(file, context);
        else
            compressPath = CompressImageUtil.scale(file, maxLength, context);
        // Rotation correction runs on the scaled copy, so the file that gets uploaded is both
        // scaled and rotated.
        compressPath = CompressImageUtil.degreeImage(compressPath, context);
        UserSubscribe.getOssUploadApi(new File(compressPath), new RxSubscribe<OssBean>() {
            @Override
            protected void onSuccess(OssBean data, String message) {
                if (onUploadImageListener != null) {
                    // A success response with no body is still reported to the listener as a
                    // failure.
                    if (data != null) {
                        onUploadImageListener.onUploadImageSuccess(data.file);
                    } else {
                        onUploadImageListener.onUploadImageFailed();
                    }
                }
            }

            @Override
            protected void onFailed(Throwable e, String message) {
                // The message is shown before the listener is told, and it is shown even when no
                // listener is set.
                Response.doResponse(context, message);
                if (onUploadImageListener != null) {
                    onUploadImageListener.onUploadImageFailed();
                }
            }

            @Override
            protected void onDisposable(Disposable disposable) {
            }
        });
    }

    public void setOnUploadImageListener(OnUploadImageListener onUploadImageListener) {
        this.onUploadImageListener = onUploadImageListener;
    }



}
