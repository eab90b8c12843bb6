/*
 * Turns raw counts, distances in metres and durations in minutes into short display strings with
 * Chinese unit suffixes. Each method picks a unit by magnitude and, above the smallest unit,
 * divides and rounds to one decimal place with BigDecimal.
 */
package com.lorverix.sportstravel.common.utils;

import java.math.BigDecimal;

public class NumberFormatUtil {
    /**
     * 保留小数点1位，舍入模式位"四舍五入"
     */
    public static String formatDistance(long distance) {
        String formatDistance = "";
        // Below 1000 the metres are printed unchanged, so 999 gives "999m".
        if (distance < 1000){
            formatDistance = distance + "m";
        }else {
            BigDecimal formatDistanceTemp = new BigDecimal(distance / 1000.0f);
            formatDistanceTemp = formatDistanceTemp.setScale(1, BigDecimal.ROUND_HALF_UP);
            // Rounding keeps one decimal even when it is zero, so 1000 gives "1.0km" and 1250
            // gives 1.25, rounded half up to "1.3km".
            formatDistance = formatDistanceTemp.doubleValue() + "km";
        }
        return formatDistance;
    }

    /**
     * 格式化数量，保留小数点1位，向下舍入
     */
    public static String formatCount(long count){
        String formatCount = "";
        // Zero and negative counts both fall through to "0".
        if (count > 0) {
            if (count < 10000) {
                formatCount = String.valueOf(count);
            } else if (10000 <= count && count < 10000000) {
                BigDecimal formatDistanceTemp = new BigDecimal(count / 10000.0d);
                // Rounding is toward zero, so a count never reads larger than it is: 12345 gives
                // 1.2345, cut to "1.2万".
                formatDistanceTemp = formatDistanceTemp.setScale(1, formatDistanceTemp.ROUND_DOWN);
                formatCount = formatDistanceTemp.doubleValue() + "万";
            } else if (count >= 10000000) {
                // The divisor is ten million, so 25000000 gives "2.5千万".
                BigDecimal formatDistanceTemp = new BigDecimal(count / (10000.0d * 1000));
                formatDistanceTemp = formatDistanceTemp.setScale(1, formatDistanceTemp.ROUND_DOWN);
                formatCount = formatDistanceTemp.doubleValue() + "千万";
            }
        } else{
            formatCount = "0";
        }
        return formatCount;
    }

    /**
     * 分钟转换成时间
     */
    public static String formatTime(int time) {
        // Values under 60, including negatives, keep the minute unit unchanged.
        if (time < 60) {
            return time + "分钟";
        } else {
            // Whole hours print with no decimal, so 120 gives "2小时".
            if (time % 60 == 0) {
                return (time / 60) + "小时";
            } else {
                BigDecimal formatDistanceTemp = new BigDecimal(time / 60.0);
                // Other values round half up to one decimal: 90 gives "1.5小时" and 100 gives
                // 1.666…, shown as "1.7小时".
                formatDistanceTemp = formatDistanceTemp.setScale(1, BigDecimal.ROUND_HALF_UP);
                return formatDistanceTemp.doubleValue() + "小时";
            }
        }
    }

}
