/*
 * Formats integers for display. A count of seconds becomes a zero-padded minutes:seconds string. A
 * play count is shown as is up to four digits, and from five digits up as ten-thousands with one
 * rounded decimal and the 万 suffix. Both methods use sizeOf to count digits.
 */
package com.lorverix.sportstravel.common.expand;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * <p>
 * des:字体编辑
 * </p>
 */
public class MyFontUtils {
    /**
     * 播放时长
     */
    public static String getDuration(int duration) {
        // Example: 125 gives minute 2 and second 5, so the result is "02:05". Minutes above 99
        // keep all their digits, so 6000 gives "100:00".
        int minute = duration / 60;
        int second = duration - minute * 60;
        return (sizeOf(minute) > 1 ? String.valueOf(minute) : "0" + minute) + ":" +
                (sizeOf(second) > 1 ? String.valueOf(second) : "0" + second);
    }

    /**
     * Counts the decimal digits of a non-negative value by finding the first threshold it does not
     * exceed. Zero returns 1, so it gets the "0" padding.
     */
    private static int sizeOf(int i) {
        int[] array = new int[]{9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999,
                Integer.MAX_VALUE};
        for (int j = 0; j < array.length; j++) {
            if (i <= array[j]) {
                return j + 1;
            }
        }
        return array.length + 1;
    }

    /**
     * 播放次数
     */
    public static String getPlayTime(int playTime) {
        // Example: 12345 has five digits and becomes 1.2345 ten-thousands, shown as "1.2万". 9999
        // stays "9999".
        if (sizeOf(playTime) > 4) {
            return accuracy(playTime, 10000, 1) + "万";
        } else {
            return String.valueOf(playTime);
        }
    }

    /**
     * 四舍五入，保留指定位数的小数
     */
    private static String accuracy(double num, double total, int digit) {
        // Uses the default locale's format, so the decimal separator follows the device. Half-up
        // rounding keeps at most one digit and drops trailing zeros, so 20000 gives "2".
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(digit);
        df.setRoundingMode(RoundingMode.HALF_UP);
        String resultStr = df.format(num / total);
        return resultStr;
    }
}
