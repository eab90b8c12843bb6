/*
 * Builds the intent for a photo preview screen step by step: from binds the starting activity,
 * each setter writes one extra under a KEY_ constant, and start launches it. The preview screen
 * reads the same keys, so changing a constant changes both ends. Call to before start, since it is
 * the only step that gives the intent a target class.
 */
package com.lorverix.sportstravel.app.dxhome.custom.snaprecyclerview;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏图片预览：打开预览页（to），每张图片由 setUserFragment 的 Fragment 显示。
 * singleFling：点击图片关闭预览；singleShowType：只显示当前这一张。
 */
public class GameGPreviewBuilder {
    public static final String KEY_IMAGE_PATHS = "imagePaths";
    public static final String KEY_POSITION = "position";
    public static final String KEY_SINGLE_FLING = "isSingleFling";
    public static final String KEY_SINGLE_SHOW = "isSingleShow";
    public static final String KEY_FRAGMENT = "className";

    private final Activity mContext;
    /**
     * One intent per builder, so a second call of the same setter replaces the earlier value.
     */
    private final Intent mIntent = new Intent();

    private GameGPreviewBuilder(Activity activity) {
        mContext = activity;
    }

    public static GameGPreviewBuilder from(Activity activity) {
        return new GameGPreviewBuilder(activity);
    }

    public GameGPreviewBuilder to(Class<? extends Activity> className) {
        mIntent.setClass(mContext, className);
        return this;
    }

    public GameGPreviewBuilder setUserFragment(Class<? extends Fragment> className) {
        // The class is stored as a Serializable extra; the preview reads it back and uses its
        // default fragment when the extra is absent.
        mIntent.putExtra(KEY_FRAGMENT, className);
        return this;
    }

    public <T extends IThumbViewInfo> GameGPreviewBuilder setData(List<T> imgUrls) {
        // Copies into an ArrayList because the extra requires one; imgUrls must not be null, as
        // the copy would throw.
        mIntent.putParcelableArrayListExtra(KEY_IMAGE_PATHS, new ArrayList<>(imgUrls));
        return this;
    }

    public GameGPreviewBuilder setCurrentIndex(int currentIndex) {
        mIntent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    public GameGPreviewBuilder setSingleFling(boolean isSingleFling) {
        mIntent.putExtra(KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    public GameGPreviewBuilder setSingleShowType(boolean isSingleShow) {
        mIntent.putExtra(KEY_SINGLE_SHOW, isSingleShow);
        return this;
    }

    public void start() {
        mContext.startActivity(mIntent);
        // Zero animations, so the preview opens without a transition.
        mContext.overridePendingTransition(0, 0);
    }
}
