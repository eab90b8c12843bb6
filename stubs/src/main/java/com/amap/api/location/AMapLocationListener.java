// Stand-in for the AMap location SDK's AMapLocationListener (the SDK needs AMap's servers and a key).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
