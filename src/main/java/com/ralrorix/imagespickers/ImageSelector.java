package com.ralrorix.imagespickers;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the picker. The chosen files' paths come back to the activity's onActivityResult under the
 * configured request code, as a string list extra named EXTRA_RESULT.
 */
public class ImageSelector {

    public static final String EXTRA_RESULT = "select_result";

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, config.requestCode);
    }
}
