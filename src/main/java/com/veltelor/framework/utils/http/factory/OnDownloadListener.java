/*
 * Callbacks a download reports through: progress percent, saved file path, or the failure.
 */
package com.veltelor.framework.utils.http.factory;

public interface OnDownloadListener {

    void onDownloading(int progress);

    void onDownloadSuccess(String fileName);

    void onDownloadFailed(Throwable throwable);
}
