/*
 * Wraps the utilcode ImageUtils.getBitmap call, which decodes the image at the given path into a
 * Bitmap.
 */
package com.lorverix.sportstravel.common.expand;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

/**
 * <p>
 * des:图片相关
 * </p>
 */
public class MyImageUtils {
    /**
     * 获取bitmap
     */
    public static Bitmap getBitmp(String imgUrl) {
        Bitmap bitmap = ImageUtils.getBitmap(imgUrl);
        return bitmap;
    }
}
