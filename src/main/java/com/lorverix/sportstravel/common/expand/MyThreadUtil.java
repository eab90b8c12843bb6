/*
 * Runs work on the main thread through one Handler bound to the main looper.
 */
package com.lorverix.sportstravel.common.expand;

import android.os.Handler;
import android.os.Looper;

/**
 * <p>
 * describe:线程相关操作，把任务交给主线程执行
 * </p>
 */
public class MyThreadUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 在主线程执行；已在主线程时立即执行
     */
    public static void postMain(Runnable runnable) {
        // On the main thread the runnable runs at once and synchronously; from any other thread it
        // is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * 延迟 delayMillis 毫秒后在主线程执行
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        // Always queued, even when called from the main thread.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
