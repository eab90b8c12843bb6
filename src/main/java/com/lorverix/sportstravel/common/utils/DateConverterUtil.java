/*
 * Formats the current device date as yyyy-MM-dd, with a new formatter on each call so callers on
 * different threads share no formatter state.
 */
package com.lorverix.sportstravel.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换
 */
public class DateConverterUtil {

    /**
     * 今天的日期 yyyy-MM-dd
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
