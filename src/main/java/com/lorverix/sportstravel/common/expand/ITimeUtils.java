package com.lorverix.sportstravel.common.expand;

/**
 * <p>
 * describe:服务器时间，由 RetrofitConfig 从响应头 Date 记下
 * </p>
 */
public class ITimeUtils {
    // Server time (ms) from the last response's Date header.
    public static long mServerTime;
    // SystemClock.elapsedRealtime() when that response arrived.
    public static long mResponseCurrentTime;
}
