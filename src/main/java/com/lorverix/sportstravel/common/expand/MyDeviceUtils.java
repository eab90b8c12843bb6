/*
 * Device helpers: API level checks against KitKat (19), Lollipop (21) and Marshmallow (23), the
 * navigation bar height read from the platform's dimension resource, and a vibration through the
 * system service.
 */
package com.lorverix.sportstravel.common.expand;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

/**
 * <p>
 * describe:设备相关：系统版本、导航栏、振动
 * </p>
 */
public class MyDeviceUtils {

    public static boolean isOver4_4() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isOver5() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isOver6() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 底部导航栏高度（px）
     */
    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such resource, which gives 0 px here.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 振动 milliseconds 毫秒
     */
    public static void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) MyContextUtils.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        // A missing vibrator service is skipped silently.
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
