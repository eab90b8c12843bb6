/*
 * Reports the size of Glide's on-disk image cache and clears it, through one shared instance.
 * getCacheSize adds up the bytes in Glide's default cache folder recursively and formats the total
 * with 1024 as the step between units. clearImageDiskCache checks which thread it is running on
 * before it clears.
 */
package com.lorverix.sportstravel.common.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.Locale;

/**
 * Glide图片磁盘缓存的大小与清理
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 清除磁盘缓存；Glide要求在子线程中清理
     */
    public void clearImageDiskCache(final Context context) {
        final Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Glide's disk clear must not run on the main thread, so it moves to a new thread, and
            // this method returns before the clearing has finished.
            new Thread(() -> Glide.get(app).clearDiskCache()).start();
        } else {
            Glide.get(app).clearDiskCache();
        }
    }

    /**
     * 磁盘缓存大小，如 "1.25MB"
     */
    public String getCacheSize(Context context) {
        File dir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        return formatSize(getFolderSize(dir));
    }

    private long getFolderSize(File file) {
        // A missing folder is neither a file nor listable, so listFiles gives null and its size
        // counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        // Example: 1,310,720 bytes is 1280 KB, which is not under 1024, so the result is 1.25MB.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024);
    }
}
