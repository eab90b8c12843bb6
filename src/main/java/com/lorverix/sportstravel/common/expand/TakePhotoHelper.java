/*
 * Starts the system camera to save a photo into a given file, and asks the media scanner to add a
 * file to the gallery. takePhoto returns the Uri it gave the camera, so the caller can read the
 * image when the result for the same requestCode arrives.
 */
package com.lorverix.sportstravel.common.expand;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import java.io.File;

/**
 * <p>
 * describe:拍照工具类
 * </p>
 */

public class TakePhotoHelper {
    /**
     * 调用摄像头拍照
     */
    public static Uri takePhoto(@NonNull Activity activity, File imgFile, int requestCode) {
        Uri photoUri = null;
        if (imgFile != null) {
            // A null file returns null and launches nothing. Otherwise the Uri is returned even if
            // no camera app is found, so a non-null result does not prove the camera started.
            photoUri = MyUriUtils.getUri(activity, imgFile);
            Intent captureIntent = MyIntentUtils.getCaptureIntent(photoUri);
            // resolveActivity returns null when no app handles the capture intent. Checking first
            // avoids an ActivityNotFoundException, and a toast is shown instead.
            if (captureIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(captureIntent, requestCode);
            } else {
                Toast.makeText(activity, "您的手机没有拍照功能哦", Toast.LENGTH_SHORT).show();
            }
        }
        return photoUri;
    }

    /**
     * 插入到系统图库
     */
    public static void insertSystemStorage(@NonNull Activity activity, File imgFile) {
        MediaScanHelper.getInstance(activity).scanFile(imgFile, null);
    }
}
