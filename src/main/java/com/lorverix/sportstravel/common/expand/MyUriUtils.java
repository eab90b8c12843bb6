/*
 * Builds a Uri for a file. From Android N (API 24) up it returns a FileProvider content Uri with
 * the authority "<package>.fileprovider"; below that it returns a plain file Uri.
 */
package com.lorverix.sportstravel.common.expand;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.File;

/**
 * <p>
 * describe:uri绑定文件相关
 * </p>
 */

public class MyUriUtils {
    public static Uri getUri(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, passing a file Uri to another app throws FileUriExposedException, so a
            // content Uri is needed. The authority must match a provider declared in the manifest.
            // The file must lie in a path that provider shares, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(MyApplication.getContext(), MyApplication.getContext().getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
