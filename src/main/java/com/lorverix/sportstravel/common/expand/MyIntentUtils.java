/*
 * Builds a camera capture intent and starts activities with the app's enter transition.
 */
package com.lorverix.sportstravel.common.expand;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorverix.sportstravel.R;

/**
 * <p>
 * describe:常用 Intent
 * </p>
 */
public class MyIntentUtils {

    /**
     * 拍照，照片写入 uri
     */
    public static Intent getCaptureIntent(Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Both grant flags let the camera app write the photo to uri and read it back.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * 带进入动画跳转
     */
    public static void startActivityWithAnim(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // overridePendingTransition must follow startActivity to apply to that transition.
        activity.overridePendingTransition(R.anim.activity_entet_in, R.anim.activity_enter_out);
    }
}
