// Stand-in for the AMap location SDK's GeoFenceListener (the SDK needs AMap's servers and a key).
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    /** errorCode 0: the fences were made. */
    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}
