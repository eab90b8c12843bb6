/*
 * Adapts Glide to the preview library's media loader interface, so a zoomable image viewer can
 * load pictures by URL and tell its own target when loading ends. Images are decoded as static
 * bitmaps. The lifecycle hooks forward to Glide's per-fragment request manager and its global
 * memory cache.
 */
package com.lorverix.sportstravel.support.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * 图片浏览辅助加载类
 */
public class GamePictureLoader implements IZoomMediaLoader {
    @Override
    public void displayGifImage(@NonNull Fragment fragment, @NonNull String url, final ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
    }

    @Override
    public void displayImage(@NonNull Fragment fragment, @NonNull String url, ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
        // The request is bound to the fragment, so Glide pauses or clears it along with that
        // fragment's lifecycle.
        Glide.with(fragment)
                .load(url)
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    // Both callbacks return false, which leaves Glide's normal handling in place:
                    // the ImageView still receives the bitmap or the failure, and the listener
                    // only relays the outcome to the viewer's target.
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses requests started for this fragment.
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        Glide.get(c).clearMemory();
    }
}
