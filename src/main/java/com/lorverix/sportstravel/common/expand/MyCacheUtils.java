/*
 * String cache kept in the private SharedPreferences file my_cache, opened through the application
 * context on every call.
 */
package com.lorverix.sportstravel.common.expand;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>
 * describe:键值缓存，存在应用自己的 SharedPreferences 文件里
 * </p>
 */
public class MyCacheUtils {

    private static SharedPreferences getPreferences() {
        return MyContextUtils.getAppContext().getSharedPreferences("my_cache", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply commits to memory at once and writes to disk in the background.
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
