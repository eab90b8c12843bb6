/*
 * Loads skin images from the unpacked map resource directory and keeps decoded bitmaps in a memory
 * cache keyed by file name. setSkin selects the skin directory that later lookups read from.
 * getBitmapResource serves a cached bitmap or decodes the file from <skin>/Resources/ and caches
 * it. getMapBitmap decodes any given path in RGB_565 without caching. setSkin must be called
 * before getBitmapResource, since an unset skin puts the text "null" into the path.
 */
package com.lorverix.sportstravel.support.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.lorverix.sportstravel.common.constants.Constants;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地图资源管理类
 */

public class MapResourceManage {

    /**
     * Unsynchronized lazy singleton; the cache grows without bound and is cleared only when the skin changes.
     */
    public static MapResourceManage INSTANCE;
    private HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Receives every bitmap added to the cache; setSkin clears only the map, so bitmaps from
     * earlier skins stay referenced here.
     */
    private List<Bitmap> mBitmapList = new ArrayList<>();
    private String mSkin;

    public static MapResourceManage getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MapResourceManage();
        }
        return INSTANCE;
    }

    /**
     * Builds the same path as getBitmapFromSdCard, but for a skin passed in rather than the
     * current one: skin "a" and file "b.png" give GAME_MAP_RESOURCE_PATH + "a/Resources/b.png".
     */
    public String getFilePath(String skin, String fileName) {
        return Constants.GAME_MAP_RESOURCE_PATH + skin + "/Resources/" + fileName;
    }

    public Bitmap getBitmapResource(String fileName) {
        Bitmap bmp = null;
        // A missing or undecodable file is never cached, so every later call reads the disk again
        // and returns null.
        if (bitmapCache.containsKey(fileName)) {
            Log.i("bitmapres", "使用缓存:" + fileName);
            bmp = bitmapCache.get(fileName);
            //判断本地图片资源是否为空
            if (bmp == null) {
                // Cache entries are keyed by file name only, so setSkin clears the cache when the
                // skin changes.
                bmp = getBitmapFromSdCard(fileName);
                if (bmp != null) {
                    bitmapCache.put(fileName, bmp);
                    if (mBitmapList != null) {
                        mBitmapList.add(bmp);
                    }
                }
            }
        } else {
            Bitmap bitmap = getBitmapFromSdCard(fileName);
            if (bitmap != null) {
                bmp = bitmap;
                Log.i("bitmapres", "添加图片:" + fileName);
                bitmapCache.put(fileName, bitmap);
                if (mBitmapList != null) {
                    mBitmapList.add(bitmap);
                }
            }
        }

        return bmp;
    }

    public void setSkin(String skin) {
        // TextUtils.equals treats two nulls as equal, so setting the same skin again keeps the
        // cache.
        if (!TextUtils.equals(mSkin, skin)) {
            bitmapCache.clear();
        }
        mSkin = skin;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns null when the file is absent or decoding fails; default options keep the full
     * ARGB_8888 colour format.
     */
    private Bitmap getBitmapFromSdCard(String filePath) {
        Bitmap bitmap = null;
        try {
            BufferedInputStream bis = null;
            String path = Constants.GAME_MAP_RESOURCE_PATH + mSkin + "/Resources/" + filePath;
            File file = new File(path);
            if (file.exists()) {
                bis = new BufferedInputStream(new FileInputStream(path));
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    bitmap = BitmapFactory.decodeStream(bis, null, options);
                } finally {
                    closeQuietly(bis);
                }
            }
        } catch (FileNotFoundException e) {
        }

        return bitmap;
    }

    public Bitmap getMapBitmap(String path) {
        Bitmap bitmap = null;
        try {
            BufferedInputStream bis;
            File file = new File(path);
            if (file.exists()) {
                bis = new BufferedInputStream(new FileInputStream(path));
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory of
                    // large map images but drops alpha.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = BitmapFactory.decodeStream(bis, null, options);
                } finally {
                    closeQuietly(bis);
                }
            }
        } catch (FileNotFoundException e) {
        }

        return bitmap;
    }

}
