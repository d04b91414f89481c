package com.bridelix.cloud.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before upload and turns it upright. Each step writes a new JPEG in the cache
 * folder and returns its path, or the path it was given when the picture cannot be read.
 */
public class CompressImageUtil {
    private static final int MAX_SIDE = 1280;
    private static final long MAX_LENGTH = 200 * 1024;

    public static String scale(File file, Context context) {
        return scale(file, MAX_LENGTH, context);
    }

    /**
     * At most 1280px on the longer side, and lower JPEG quality until it is at most maxLength
     * bytes (quality stops at 10). The EXIF orientation is carried over for degreeImage.
     */
    public static String scale(File file, long maxLength, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return file.getPath();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxLength && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        try {
            String path = write(out.toByteArray(), context);
            String orientation = new ExifInterface(file.getPath()).getAttribute(ExifInterface.TAG_ORIENTATION);
            if (orientation != null) {
                ExifInterface exif = new ExifInterface(path);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
                exif.saveAttributes();
            }
            return path;
        } catch (IOException e) {
            return file.getPath();
        }
    }

    /**
     * Rotates the picture as its EXIF orientation says; an upright picture keeps its path.
     */
    public static String degreeImage(String path, Context context) {
        try {
            int degree;
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    return path;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) return path;
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return write(out.toByteArray(), context);
        } catch (IOException e) {
            return path;
        }
    }

    private static String write(byte[] data, Context context) throws IOException {
        File file = File.createTempFile("upload", ".jpg", context.getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return file.getPath();
    }
}
