package com.ralrorix.imagespickers;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Shows one picture of the picker's grid; the app gives its own (GlideLoader). It travels with the
 * ImageConfig to the picker screen, so it must be serializable.
 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
