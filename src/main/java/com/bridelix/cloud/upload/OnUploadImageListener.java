/*
 * Callback pair reporting either an uploaded image URL or a failed upload.
 */
package com.bridelix.cloud.upload;

/**
 * 上传监听
 */
public interface OnUploadImageListener {

    void onUploadImageSuccess(String imgUrl);

    void onUploadImageFailed();
}
