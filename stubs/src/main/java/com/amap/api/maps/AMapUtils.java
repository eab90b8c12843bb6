// Stand-in for the AMap 3D map SDK's AMapUtils (the served jar comes with the SDK's native map
// renderer, which cannot load on the JVM): the great-circle distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    /** WGS-84 equatorial radius in metres. */
    private static final double EARTH_RADIUS = 6378137.0;

    /** Distance in metres along the earth's surface (haversine). */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double sinLat = Math.sin((lat2 - lat1) / 2);
        double sinLng = Math.sin(Math.toRadians(to.longitude - from.longitude) / 2);
        double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
