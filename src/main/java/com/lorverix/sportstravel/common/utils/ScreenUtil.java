/*
 * Screen metric helpers. Width, height and dp-to-px conversion pass through to MyScreenUtil, while
 * the navigation bar's presence and height are looked up by name among the platform's android
 * resources.
 */
package com.lorverix.sportstravel.common.utils;

import android.content.Context;
import android.content.res.Resources;

import com.lorverix.sportstravel.common.expand.MyScreenUtil;

/**
 * 屏幕尺寸、dp转px、导航栏
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return MyScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return MyScreenUtil.getScreenHeight(context);
    }

    public static int dipTopx(Context context, float dpValue) {
        return MyScreenUtil.dip2px(context, dpValue);
    }

    /**
     * 是否有底部虚拟导航栏
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // An identifier of 0 means the device does not define this resource, so the answer is
        // false instead of a failed lookup.
        return id != 0 && res.getBoolean(id);
    }

    /**
     * 底部导航栏高度（px）
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Gives 0 px when the device does not define the dimension.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
