/*
 * Downloads a URL to a local file on a background thread and reports progress, the saved path or
 * the failure to a listener on the Android main thread. The single shared instance keeps one
 * listener field. Each call to download replaces that listener before starting its thread, and
 * every posted callback reads the field when it runs. So two overlapping downloads both report to
 * whichever listener was set last. The worker thread connects, resolves the target directory,
 * copies the stream in chunks while posting percentages, then posts success or failure and closes
 * its resources.
 */
package com.veltelor.framework.utils.http.factory;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFactory {

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still get one
     * instance.
     */
    private static DownloadFactory downloadFactory;
    /**
     * Read inside the main-thread runnables, not captured when they are posted.
     */
    private OnDownloadListener onDownloadListener;
    /**
     * Bound to the main looper so listener methods run on the UI thread even though the copy runs
     * on a worker thread.
     */
    private Handler mainHandler;

    private DownloadFactory() {
        mainHandler =new Handler(Looper.getMainLooper());
    }


    public static synchronized DownloadFactory getInstance() {
        if (downloadFactory == null) {
            downloadFactory = new DownloadFactory();
        }
        return downloadFactory;
    }

    public void download(String url, String saveDir, String name, OnDownloadListener listener) {
        onDownloadListener = listener;
        startDownload(url, saveDir, name);
    }

    /**
     * Does all network and file I/O on a new thread so the caller returns at once; results reach
     * the listener only through the posting helpers below.
     */
    private void startDownload(final String url, final String saveDir, final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream input = null;
                FileOutputStream fos = null;
                HttpURLConnection conn = null;

                try {
                    URL fileUrl = new URL(url);
                    conn = (HttpURLConnection) fileUrl.openConnection();
                    conn.connect();
                    // HttpURLConnection reports -1 when the server sends no length, which the loop
                    // below treats as read-until-end.
                    long contentLength = conn.getContentLength();
                    input = conn.getInputStream();

                    File file = null;
                    try {
                        // The file is placed inside the directory that createDir returns, so
                        // saveDir may be nested and not yet exist.
                        file = new File(createDir(saveDir), name);
                        System.out.println("filename=" + name);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    fos = new FileOutputStream(file);
                    // 10 KB read buffer; each read may fill less, so only readCount bytes are
                    // written.
                    byte[] buffer = new byte[1024 * 10];
                    long size = 0;
                    int readCount;
                    while ((readCount = input.read(buffer)) != -1) {
                        fos.write(buffer, 0, readCount);
                        size += readCount;
                        // Example: 5,120 of 20,480 bytes gives 0.25 and reports 25; the float
                        // division avoids integer truncation to 0.
                        float fraction = ((float) size) / contentLength;
                        int percent = (int) (fraction * 100);
                        // With no length known there is no percentage to report.
                        if (contentLength > 0) doLoading(percent);
                        // an unknown content length (-1) means read until the end of the stream
                        if (contentLength > 0 && size >= contentLength) {
                            break;
                        }
                    }
                    // Reached when the stream ends or the expected byte count has been copied.
                    doSuccess(file);
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    doFailed(e);
                } finally {
                    // Each resource is null-checked because the failure may come before it was
                    // opened; a failed close is only logged.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

            }
        }).start();
    }


    @SuppressWarnings("all")
    private String createDir(String saveDir) throws IOException {
        File downloadFile = new File(saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }


    /**
     * Posts the percentage to the main thread; the listener is looked up only when the runnable
     * runs.
     */
    private void doLoading(int percent) {
        System.out.println("sssdd="+percent);
        mainHandler.post(() -> {

            if (onDownloadListener!= null) {
                System.out.println("回校进度"+percent);
                onDownloadListener.onDownloading(percent);
            }
        });
    }

    private void doSuccess(File file) {
        mainHandler.post(()-> {

            if (onDownloadListener != null) {
                onDownloadListener.onDownloadSuccess(file.getPath());
            }
        });
    }

    private void doFailed(Throwable throwable) {
        mainHandler.post(()-> {

            if (onDownloadListener != null) {
                onDownloadListener.onDownloadFailed(throwable);
            }
        });
    }
}
