// Stand-in for AndroidUtilCode's ScreenUtils (com.blankj:utilcode; the served 1.30.7 needs AndroidX and Kotlin).
package com.blankj.utilcode.util;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
