/*
 * Loads a local image, composites a share picture, and completes relative image addresses against
 * the base address from UrlConfig.
 */
package com.lorverix.sportstravel.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.lorverix.sportstravel.common.constants.UrlConfig;

import java.io.File;

/**
 * 图片工具
 */
public class BitmapUtils {

    /**
     * 读取本地图片，文件不存在时返回null
     */
    public static Bitmap getBitmapFromSdCard(String path) {
        if (StringUtil.isBlank(path) || !new File(path).exists()) {
            return null;
        }
        // decodeFile also returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 分享图：照片铺底，前景图拉伸到照片大小盖在上面
     */
    public static Bitmap getPhotoShareBitmap(Bitmap photo, Bitmap fore) {
        if (photo == null) {
            return null;
        }
        // The result matches the photo's size and uses ARGB_8888, so it can hold fore's
        // transparency.
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, 0, 0, null);
        if (fore != null) {
            // A null source rect takes all of fore and stretches it over the full photo, whatever
            // its proportions.
            canvas.drawBitmap(fore, null, new Rect(0, 0, photo.getWidth(), photo.getHeight()), null);
        }
        return result;
    }

    /**
     * 头像地址：完整地址原样返回，服务器上的相对路径补全为接口域名下的地址
     */
    public static String formatBitmapUrl(String url) {
        if (StringUtil.isBlank(url) || url.startsWith("http")) {
            return url;
        }
        // For example, "/img/a.png" becomes getBaseUrl() + "img/a.png"; a value starting with
        // http, including https, is returned untouched.
        return UrlConfig.getBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
