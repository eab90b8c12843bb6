/*
 * Asks the system media scanner to index one file. Each getInstance call builds a new helper that
 * holds the application context rather than the context passed in.
 */
package com.lorverix.sportstravel.common.expand;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * <p>
 * describe:通知系统媒体库扫描新文件，相册里才能看到
 * </p>
 */
public class MediaScanHelper {

    private final Context mContext;

    private MediaScanHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static MediaScanHelper getInstance(Context context) {
        return new MediaScanHelper(context);
    }

    public void scanFile(File file, MediaScannerConnection.OnScanCompletedListener listener) {
        // A null MIME type array lets the scanner infer the type from the file extension.
        MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null, listener);
    }
}
