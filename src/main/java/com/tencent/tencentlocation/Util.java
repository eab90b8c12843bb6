/*
 * Computes the great-circle distance between two latitude/longitude points with the haversine
 * formula.
 */
package com.tencent.tencentlocation;

public class Util {
    private static final double EARTH_RADIUS = 6378.137;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    // 两点间的球面距离，单位为米，保留一位小数
    public static double CalUpdateDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // s is in kilometres here. For example, 0.0012345 km rounds to 12 tenths of a metre,
        // giving 1.2 m.
        s = Math.round(s * 10000) * 1000.0 / 10000;
        return s;
    }
}
