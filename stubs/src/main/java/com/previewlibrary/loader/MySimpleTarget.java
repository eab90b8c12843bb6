// Stand-in for ZoomPreviewPicture's MySimpleTarget (com.github.yangchaojiang:ZoomPreviewPicture, not
// served): told whether a preview picture loaded.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
