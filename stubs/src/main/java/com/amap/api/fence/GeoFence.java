// Stand-in for the AMap location SDK's GeoFence (com.amap.api:location needs AMap's servers and a
// vendor key): a polygon fence and whether the position from the setting is in it.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFence {
    /** Key of the fence status (GeoFenceClient.GEOFENCE_IN or GEOFENCE_OUT) in the broadcast's extras. */
    public static final String BUNDLE_KEY_FENCESTATUS = "event";

    private final String customId;
    private final List<DPoint> points;
    /** Last status told to the app; 0 until the position is first known. */
    int status;

    GeoFence(String customId, List<DPoint> points) {
        this.customId = customId;
        this.points = new ArrayList<>(points);
    }

    public String getCustomId() {
        return customId;
    }

    /** Even-odd ray casting over the polygon's edges, in degrees. */
    boolean contains(double latitude, double longitude) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            DPoint a = points.get(i);
            DPoint b = points.get(j);
            if ((a.getLatitude() > latitude) != (b.getLatitude() > latitude)
                    && longitude < (b.getLongitude() - a.getLongitude()) * (latitude - a.getLatitude())
                    / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
