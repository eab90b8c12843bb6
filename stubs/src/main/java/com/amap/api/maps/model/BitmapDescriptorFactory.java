// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (the SDK's map renders through
// Android-only native code): makes descriptors that keep the bitmap given, read from a file, or drawn
// from a view.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /** Decodes the picture file; a file that cannot be read gives a descriptor without a bitmap. */
    public static BitmapDescriptor fromPath(String path) {
        return new BitmapDescriptor(path == null ? null : BitmapFactory.decodeFile(path));
    }

    /** Lays the (detached) view out at its wanted size and draws it into a bitmap. */
    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }
}
