/*
 * Shows one preview photo in a full-size image view built in code. It reads the picture's info and
 * the tap-to-close flag from its arguments and loads the url through GamePictureLoader. In onStop
 * it passes this fragment back to the loader so the loader can stop that fragment's work.
 */
package com.lorverix.sportstravel.app.dxhome.custom.snaprecyclerview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;
import com.lorverix.sportstravel.support.picture.GamePictureLoader;

/**
 * 预览中的一张图片（参数 "info"：IThumbViewInfo，"isSingleFling"：点击关闭预览）
 */
public class GamePhotoFragment extends Fragment {
    public static final String KEY_INFO = "info";

    /**
     * One loader per fragment; displayImage and onStop both pass this fragment, so the loader can
     * tie the load to it.
     */
    private final GamePictureLoader mLoader = new GamePictureLoader();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the whole photo visible at its own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bundle arguments = getArguments();
        // With no arguments, the view stays blank and taps do nothing.
        if (arguments != null) {
            IThumbViewInfo info = arguments.getParcelable(KEY_INFO);
            // A missing info or url skips loading, but the tap flag below still applies.
            if (info != null && info.getUrl() != null) {
                mLoader.displayImage(this, info.getUrl(), imageView, new MySimpleTarget() {
                    // Both callbacks are empty, so no extra work happens when a load succeeds or
                    // fails.
                    @Override
                    public void onResourceReady() {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                    }
                });
            }
            if (arguments.getBoolean(GameGPreviewBuilder.KEY_SINGLE_FLING)) {
                // Closes the whole preview screen, not just this page.
                imageView.setOnClickListener(v -> getActivity().finish());
            }
        }
        return imageView;
    }

    @Override
    public void onStop() {
        super.onStop();
        mLoader.onStop(this);
    }
}
