package com.lorverix.sportstravel.common.utils;

/**
 * 字符串判断工具
 */
public class StringUtil {

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(String str) {
        // trim removes leading and trailing characters at or below a space, so "  \t" counts as
        // blank.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 是否含有空白字符
     */
    public static boolean containsBlank(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Unlike isBlank, one inner space is enough here: "a b" gives true, while null gives
            // false.
            if (Character.isWhitespace(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否全为数字
     */
    public static boolean isNumeric(String str) {
        if (isBlank(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits; a sign or a decimal point makes the
            // result false.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unity 读取本地文件需要 file:// 前缀
     */
    public static String getUnityPath(String path) {
        // Null and already-prefixed paths come back unchanged, so applying this twice adds the
        // prefix only once.
        if (path == null || path.startsWith("file://")) {
            return path;
        }
        return "file://" + path;
    }
}
