/*
 * Declares the status bar operations: a transparent or coloured bar with an optional darkening
 * alpha and an optional view pushed below the bar, a drawer-layout variant, and resetting the
 * window's own bar state.
 */
package com.lorverix.sportstravel.common.expand.statuebar;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;

public interface StatueBarInterface {

    /**
     * 设置透明
     */
    void setTranslateBar(Activity mActivity,View offsetView);
    /**
     * @param offsetView 偏移
     * @param alpha 透明的程度
     */
    void setTranslateBar(Activity mActivity,View offsetView,@IntRange(from = 0,to = 255) int alpha);

    /**
     * 设置color
     */
    void setColorBar(Activity mActivity,View offsetView,@ColorInt int color);

    /**
     * Alpha runs from 0 to 255; in IStatueBarUtil, 0 leaves the colour unchanged and 255 darkens
     * it to opaque black.
     */
    void setColorBar(Activity mActivity,View offsetView,@ColorInt int color,@IntRange(from = 0,to = 255) int alpha);

    /**
     * DrawerLayout
     */
    void setColorForDrawerLayout(Activity mActivity, DrawerLayout drawerLayout,
                                 @ColorInt int color, @IntRange(from = 0, to = 255) int alpha);

    /**
     * 清除状态栏
     */
    void clearWindowStatueBar(Window window);

}
