/*
 * Gathers static helpers for turning bitmaps and streams into bytes, reading a byte range from a
 * file, and decoding a size-limited thumbnail. It also appends the stored token and an activity id
 * to URLs as query parameters and formats money strings. The only shared state is lastClickTime,
 * which isFastClick reads and overwrites on every call.
 */
package com.veltelor.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

public class Util {
    /**
     * Decoded pixel budget of 2,764,800 pixels; extractThumbNail raises the sample size until the
     * estimated decode fits under it.
     */
    private final static int MAX_DECODE_PICTURE_SIZE = 1920 * 1440;
    private static final String TAG = "SDK_Sample.Util";

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Android ignores the quality argument for PNG because PNG is lossless. Recycling comes
        // after compress so the pixels are already written.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns the first comma-separated entry, so "a.jpg,b.jpg" gives "a.jpg"; null or empty input
     * comes back unchanged.
     */
    public static String getCoverStr(String cover) {
        String[] coverList = new String[0];
        if (!TextUtils.isEmpty(cover)) {
            coverList = cover.split(",");
        }
        if (coverList.length > 0) {
            cover = coverList[0];
        }
        return cover;
    }

    // token url
    public static final String getTokenUrl(String url) {
        if (url == null)
            return url;
        if (url.contains("?")) {
            //已经包含
            if (!url.contains("intoTokens=") && !url.contains("/intoTokens")) {
                url = url + "&intoTokens=" + UserUtil.getToken();
            }
        } else {
            if (!url.contains("/intoTokens")) {
                url = url + "?intoTokens=" + UserUtil.getToken();
            }
        }
        return url;
    }


    /**
     * The token is added first, so the "?" test below usually takes the "&" branch. An empty
     * activityId returns just the tokenized URL.
     */
    public static final String getActivityIdUrl(String url, String activityId) {
        url = getTokenUrl(url);
        if (url == null || TextUtils.isEmpty(activityId)) return url;
        if (url.contains("?")) {
            if (!url.contains("activityId=") && !url.contains("/activityId")) {
                url = url + "&activityId=" + activityId;
            }
        } else {
            if (!url.contains("/activityId")) {
                url = url + "?activityId=" + activityId;
            }
        }
        return url;
    }


    public static byte[] getHtmlByteArray(final String url) {
        URL htmlUrl;
        InputStream inStream = null;
        try {
            htmlUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) htmlUrl.openConnection();
            // When the status is not 200, inStream stays null, inputStreamToByte fails on it and
            // returns null.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inStream = connection.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStreamToByte(inStream);
    }

    /**
     * Copies one byte per read call. Any exception, including a null stream, gives null.
     */
    public static byte[] inputStreamToByte(final InputStream is) {
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static byte[] readFromFile(final String fileName, final int offset, final int len) {
        byte[] ret = null;
        if (fileName == null) {
            return ret;
        }

        File file = new File(fileName);
        if (!file.exists()) {
            LogUtil.i(TAG, "readFromFile: file not found");
            return ret;
        }

        // A len of -1 means the whole file length. The end check below then passes only when
        // offset is 0: a 100-byte file with offset 10 gives an end of 110 > 100, which returns
        // null.
        int newlen = len;
        if (newlen == -1) {
            newlen = (int) file.length();
        }
        final int newoffset = offset + newlen;
        LogUtil.d(TAG, "readFromFile : offset = " + offset + " len = " + newlen + " offset + len = " + newoffset);

        // Each invalid case returns null: missing file, negative offset, non-positive length, or a
        // range past the end of the file.
        if (offset < 0) {
            LogUtil.e(TAG, "readFromFile invalid offset:" + offset);
            return ret;
        }
        if (newlen <= 0) {
            LogUtil.e(TAG, "readFromFile invalid len:" + newlen);
            return ret;
        }
        if (newoffset > (int) file.length()) {
            LogUtil.e(TAG, "readFromFile invalid file len:" + file.length());
            return ret;
        }

        try {
            RandomAccessFile in = new RandomAccessFile(fileName, "r");
            ret = new byte[newlen];
            in.seek(offset);
            in.readFully(ret);
            in.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "readFromFile : errMsg = " + e.getMessage());
            e.printStackTrace();
        }

        return ret;
    }

    public static Bitmap extractThumbNail(final String path, final int height, final int width,
                                          final boolean crop) {
        // Decodes in two passes: a bounds-only pass reads the source size, and the second pass
        // decodes with a sample size before scaling, and for crop, trimming.
        if (path == null || path.equals("") || height <= 0 || width <= 0) {
            return null;
        }

        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();

        try {
            // 返回值为true时，options只设置图片的长宽等信息，并不解码图片；为false时能够返回解码得到的bitmap；
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(path, options);
            // 记得回收bitmap占的资源
            if (bitmap != null) {
                bitmap.recycle();
            }
            bitmap = null;

            LogUtil.d(TAG, "extractThumbNail: round=" + width + "x"
                    + height + ", crop=" + crop);
            final double beX = options.outWidth * 1.0 / width;
            final double beY = options.outHeight * 1.0 / height;
            LogUtil.d(TAG, "extractThumbNail: extract beX = " + beX
                    + ", beY = " + beY);
            // Crop takes the smaller ratio so the image covers the target before trimming; fit
            // takes the larger so it lies inside. A 4000x3000 source into 200x200 gives beX 20 and
            // beY 15, so the sample is 15 for crop and 20 for fit. The cast truncates.
            options.inSampleSize = (int) (crop ? (beY > beX ? beX : beY)
                    : (beY < beX ? beX : beY));
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }

            // NOTE: out of memory error
            while (options.outHeight * options.outWidth / options.inSampleSize > MAX_DECODE_PICTURE_SIZE) {
                options.inSampleSize++;
            }

            int newHeight = height;
            int newWidth = width;
            // Keeps the source aspect ratio. For the 4000x3000 crop example, beY < beX, so
            // newWidth = 200*4000/3000 = 266 and newHeight stays 200.
            if (crop) {
                if (beY > beX) {
                    newHeight = (int) (newWidth * 1.0 * options.outHeight / options.outWidth);
                } else {
                    newWidth = (int) (newHeight * 1.0 * options.outWidth / options.outHeight);
                }
            } else {
                if (beY < beX) {
                    newHeight = (int) (newWidth * 1.0 * options.outHeight / options.outWidth);
                } else {
                    newWidth = (int) (newHeight * 1.0 * options.outWidth / options.outHeight);
                }
            }

            // Must be reset, otherwise the second decode again returns only bounds and no bitmap.
            options.inJustDecodeBounds = false;

            LogUtil.i(TAG, "bitmap required size=" + newWidth + "x" + newHeight
                    + ", orig=" + options.outWidth + "x" + options.outHeight + ", sample=" + options.inSampleSize);
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                LogUtil.e(TAG, "bitmap decode failed");
                return null;
            }

            LogUtil.i(TAG, "bitmap decoded size=" + bitmap.getWidth() + "x"
                    + bitmap.getHeight());
            // Scaling to the computed size makes the result independent of how far the sampled
            // decode undershot or overshot it.
            final Bitmap bm = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            if (null != bm) {
                bitmap.recycle();
                bitmap = bm;
            }

            if (crop) {
                // Offsets halve the excess with >>1 to center the cut: (266-200)>>1 = 33 and 0 in
                // the example.
                final Bitmap cropped = Bitmap.createBitmap(bitmap,
                        (bitmap.getWidth() - width) >> 1, (bitmap.getHeight() - height) >> 1,
                        width, height);
                if (null == cropped) {
                    return bitmap;
                }

                bitmap.recycle();
                bitmap = cropped;
                LogUtil.i(TAG, "bitmap croped size=" + bitmap.getWidth()
                        + "x" + bitmap.getHeight());
            }
        } catch (OutOfMemoryError e) {
            LogUtil.e(TAG, "decode bitmap failed: " + e.getMessage());
            bitmap = null;
        }

        return bitmap;
    }


    /**
     * 转换为保留2位小数（舍去多余位数）
     */
    public static String stampToMoney(double stamp) {
        DecimalFormat format = new DecimalFormat("0.00");
        // DOWN drops the extra digits: 12.349 gives "12.34".
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(stamp);
    }

    /**
     * 金额千位格式化
     * 保留两位小数
     */
    public static String num2thousand00(String num) {
        // Both formats use the default locale. In an English locale "1234567.891" gives
        // "1,234,567.89", and unparseable text gives "".
        if (TextUtils.isEmpty(num)) return "";
        NumberFormat nformat = NumberFormat.getInstance();
        DecimalFormat df = new DecimalFormat("#,##0.00");
        String result = "";
        try {
            final Number number = nformat.parse(num);
            result = df.format(number);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Minimum gap in milliseconds between accepted clicks.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1500;
    private static long lastClickTime;

    /**
     * 点击间隔控制：距上次点击大于等于间隔时返回true，点击有效；
     * 小于间隔返回false，应抛弃这次点击
     */
    public static boolean isFastClick() {
        // Returns true when at least 1500 ms have passed since the previous call; the first call
        // is always accepted because lastClickTime starts at 0.
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }

        // Updated even for rejected clicks. With calls at t, t+1000 and t+2000, only the first
        // returns true, because each gap is measured from the previous call.
        lastClickTime = currentClickTime;
        return flag;
    }

}
