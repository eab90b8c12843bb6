/*
 * Debounces clicks with static last-click times: a call that comes too soon after the last
 * accepted click returns true and leaves the stored time unchanged.
 */
package com.lorverix.sportstravel.common.expand.click;

public class ClickUtils {

    // 公用的
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only a positive gap counts as fast, so a gap of zero or less is accepted. E.g. calls at
        // 1000 and 2200 ms give a gap of 1200 < 1500, so the second is fast.
        if ( 0 < timeD && timeD < 1500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }



    private static long npcWordLastClickTime;

    /**
     * NPC 文字快速点击判断
     * @return
     */
    public static boolean isNpcWordFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - npcWordLastClickTime;
        if ( 0 < timeD && timeD < 600) {
            return true;
        }
        npcWordLastClickTime = time;
        return false;
    }

    /**
     * 时间间隔
     */
    public static boolean isFastDoubleClick(long mSecond) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Shares lastClickTime with the no-argument overload, so either one throttles the other.
        if ( 0 < timeD && timeD < mSecond) {
            return true;
        }
        lastClickTime = time;
        return false;
    }



}
