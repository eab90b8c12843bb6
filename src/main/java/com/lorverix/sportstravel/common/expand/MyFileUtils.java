/*
 * File helpers for cache and public directories, media store registration and video frames. The
 * directory helpers create missing directories with mkdirs and return the File whether or not that
 * worked, while getOutputMediaFile returns null when the Camera folder cannot be made. Media files
 * are later told apart only by their .mp4 suffix.
 */
package com.lorverix.sportstravel.common.expand;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>
 * describe:文件相关操作
 * </p>
 */
public class MyFileUtils {

    /**
     * 应用缓存目录下的子目录，不存在则创建；外部缓存不可用时用内部缓存
     */
    public static File getCacheDir(Context context, String dirName) {
        File root = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not available, so the internal
        // cache is the fallback.
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; callers get the File even if creation failed.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 创建目录（已存在则直接返回）
     */
    public static File createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 删除目录下的所有文件和子目录，保留目录本身
     */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return true;
        }
        boolean ok = true;
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied first because File.delete removes only empty
                // directories. Failures are combined with &=, so the loop continues and reports
                // false at the end.
                ok &= deleteAllInDir(file);
            }
            ok &= file.delete();
        }
        return ok;
    }

    /**
     * 目录里放 .nomedia，相册不扫描其中的图片和视频
     */
    public static void setNoSee(String path) {
        File noMedia = new File(createDir(path), ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 相册目录下新的图片(0)或视频(1)文件，按时间命名
     */
    public static File getOutputMediaFile(int type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Names follow yyyyMMdd_HHmmss_SSS; any type other than 1, not only 0, yields an IMG_ .jpg
        // name.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        return new File(dir, type == 1 ? "VID_" + time + ".mp4" : "IMG_" + time + ".jpg");
    }

    /**
     * 只把文件登记到系统媒体库
     */
    public static void onlyInsertSystemStorage(Activity activity, File file) {
        // The .mp4 suffix decides both the MIME type and the target table; every other file is
        // filed as a JPEG image.
        boolean video = file.getName().endsWith(".mp4");
        ContentValues values = new ContentValues();
        // from Android 10 the media store takes no file path (_data), so the scanner registers the existing file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The scan runs asynchronously with no listener, so the caller is not told when the
            // file becomes visible.
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
            return;
        } else {
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        }
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
        activity.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 视频第一帧；isNetwork 为 true 时按网络地址读取
     */
    public static Bitmap getBitmapsFromVideo(String path, boolean isNetwork) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isNetwork) {
                // The HashMap supplies empty request headers, which selects the overload for
                // network addresses.
                retriever.setDataSource(path, new java.util.HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            // Any RuntimeException from setting the source or extracting the frame, such as one
            // from an unreadable path, turns into a null return.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // release runs on every path; on some platform levels it is declared to throw
                // IOException, hence the combined catch.
                retriever.release();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
