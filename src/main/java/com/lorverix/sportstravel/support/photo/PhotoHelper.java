/*
 * Opens third-party pickers and a cropper whose results return to the calling activity's
 * onActivityResult. The two picker methods share one setup and differ only in media type and
 * count. That setup is in-app camera capture saved through a FileProvider authority, numbered
 * selection, a portrait lock and Glide thumbnails. cropPhoto turns an image Uri into a small
 * square JPEG.
 */
package com.lorverix.sportstravel.support.photo;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.lorverix.sportstravel.R;

import java.io.File;

/**
 * 图片处理辅助类
 *
 */

public class PhotoHelper {
    /**
     * 图片选择器
     *
     * @param activity
     * @param fromActivity
     */
    public static void selectPhoto(Activity activity, int fromActivity) {
        // Images only, one pick. The result arrives under request code fromActivity, and camera
        // capture needs the authority string to match a provider declared in the manifest.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.lorverix.sportstravel.fileprovider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(fromActivity);
    }

    /**
     * 选择活动上传图片
     * @param activity
     * @param fromActivity
     */
    public static void selectActivityUploadPhoto(Activity activity, int fromActivity){
        // Any media type, video included, and up to nine picks.
        Matisse.from(activity)
                .choose(MimeType.ofAll())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.lorverix.sportstravel.fileprovider"))
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine())
                .forResult(fromActivity);
    }

    /**
     * 对图片裁剪
     *
     * @param activity 需要裁切图片的页面
     * @param uri  图片Uri
     */
    public static void cropPhoto(Activity activity, @NonNull Uri uri) {
        // The output is always the same cache file, so each crop overwrites the previous one.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(activity.getCacheDir(), "studentIconCache.jpg")));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        // 设置宽高比，默认图片宽高比为1:1
        options.withAspectRatio(1, 1);
        // x,y轴最大值200像素
        options.withMaxResultSize(200, 200);
        // With these options a 1000x1000 crop is scaled down to 200x200 and saved as JPEG at full
        // quality. UCrop returns it to the activity under its own request code.
        uCrop.withOptions(options);
        // 开启页面
        uCrop.start(activity);
    }
}
