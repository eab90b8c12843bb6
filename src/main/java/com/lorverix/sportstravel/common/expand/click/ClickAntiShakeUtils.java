/*
 * Debounces clicks by remembering only the last accepted view id and time, shared by every view in
 * the process.
 */
package com.lorverix.sportstravel.common.expand.click;

import android.view.View;

/**
 * <p>
 * describe:防抖：同一个控件在间隔时间内的重复点击视为无效
 * </p>
 */
public class ClickAntiShakeUtils {

    private static final long INTERVAL = 500;
    private static int sLastViewId;
    private static long sLastClickTime;

    public static boolean isInvalidClick(View view) {
        long now = System.currentTimeMillis();
        if (view.getId() == sLastViewId && now - sLastClickTime < INTERVAL) {
            // An invalid click does not move the timestamp: taps at 0, 400 and 800 ms on one view
            // give valid, invalid, valid.
            return true;
        }
        sLastViewId = view.getId();
        sLastClickTime = now;
        return false;
    }
}
