// Stand-in for AndroidUtilCode's ImageUtils (com.blankj:utilcode; the served 1.30.7 needs AndroidX and Kotlin).
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageUtils {

    private ImageUtils() {
    }

    /** The picture in the file at filePath, or null when there is none or it cannot be decoded. */
    public static Bitmap getBitmap(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) {
            return null;
        }
        return BitmapFactory.decodeFile(filePath);
    }
}
