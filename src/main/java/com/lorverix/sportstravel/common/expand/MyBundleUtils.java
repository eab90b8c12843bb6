/*
 * Null-tolerant Bundle getters and thin Intent putters: a null bundle yields null, 0 or false
 * instead of throwing.
 */
package com.lorverix.sportstravel.common.expand;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * <p>
 * describe:Bundle 取值与 Intent 传值；bundle 为空时返回默认值
 * </p>
 */
public class MyBundleUtils {

    public static String getString(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getString(key);
    }

    public static int getInt(Bundle bundle, String key) {
        // Bundle.getInt also returns 0 for a missing key, so 0 cannot tell absence from a stored
        // zero.
        return bundle == null ? 0 : bundle.getInt(key);
    }

    public static boolean getBoolen(Bundle bundle, String key) {
        return bundle != null && bundle.getBoolean(key);
    }

    public static Object getObject(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getSerializable(key);
    }

    public static void putInt(Intent intent, String key, int value) {
        intent.putExtra(key, value);
    }

    public static void putObject(Intent intent, String key, Serializable value) {
        // Only Serializable values are accepted, matching getObject's getSerializable read.
        intent.putExtra(key, value);
    }
}
