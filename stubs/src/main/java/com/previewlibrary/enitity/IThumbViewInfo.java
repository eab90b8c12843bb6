// Stand-in for ZoomPreviewPicture's IThumbViewInfo (com.github.yangchaojiang:ZoomPreviewPicture, not
// served; the package name is the library's own spelling): a picture to preview and where its thumbnail lies.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
