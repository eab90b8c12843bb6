// Stand-in for AndroidUtilCode's ImageUtils (com.blankj:utilcode; the served 1.30.7 needs AndroidX).
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** Decodes the image file at the path; null when it is missing or not an image. */
    public static Bitmap getBitmap(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) {
            return null;
        }
        return BitmapFactory.decodeFile(filePath);
    }
}
