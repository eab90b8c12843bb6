// Stand-in for the Tencent location SDK's TencentLocation (TencentLocationSdk-openplatform locates
// through an Android-only native library, libtencentloc.so, and Tencent's servers with a key): one fix.
package com.tencent.map.geolocation;

public class TencentLocation {
    private final double latitude;
    private final double longitude;
    private final long time;

    TencentLocation(double latitude, double longitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Metres above sea level; the setting gives none. */
    public double getAltitude() {
        return 0;
    }

    /** Metres; a set position is taken as exact to 10 m. */
    public float getAccuracy() {
        return 10f;
    }

    /** When the fix was made, ms since the epoch. */
    public long getTime() {
        return time;
    }
}
