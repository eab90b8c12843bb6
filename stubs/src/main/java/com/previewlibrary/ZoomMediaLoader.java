// Stand-in for ZoomPreviewPicture's ZoomMediaLoader (com.github.yangchaojiang:ZoomPreviewPicture, not
// served): holds the app's image loader for the picture preview.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }
}
