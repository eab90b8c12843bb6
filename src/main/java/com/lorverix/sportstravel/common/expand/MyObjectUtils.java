/*
 * Null checks only. isNotEmpty is true for any non-null object, including empty strings and
 * collections, and isEmpty is its negation.
 */
package com.lorverix.sportstravel.common.expand;

/**
 * 判空工具类
 */

public class MyObjectUtils {
    public static boolean isNotEmpty(Object o) {
        return o != null;
    }

    public static boolean isEmpty(Object o) {
        return !isNotEmpty(o);
    }
}
