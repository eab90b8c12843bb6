/*
 * Supplies the image picker library with a Glide-based loader that fills each thumbnail from a
 * file path.
 */
package com.lorverix.sportstravel.support.picture;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrorix.imagespickers.ImageLoader;
import com.lorverix.sportstravel.R;

public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // The default activity picture shows while loading, and centerCrop fills the view without
        // distortion by trimming the overflow.
        Glide.with(context).
                load(path).
                placeholder(R.mipmap.ic_activity_default).
                centerCrop().
                into(imageView);
    }

}
