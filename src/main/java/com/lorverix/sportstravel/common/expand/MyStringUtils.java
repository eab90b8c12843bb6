/*
 * Null-or-zero-length checks for strings and arrays; a string made only of spaces counts as
 * non-empty.
 */
package com.lorverix.sportstravel.common.expand;

/**
 * <p>
 * describe:字符串相关判断
 * </p>
 */
public class MyStringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }
}
