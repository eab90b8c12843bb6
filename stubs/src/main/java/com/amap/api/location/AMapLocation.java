// Stand-in for the AMap location SDK's AMapLocation (com.amap.api:location asks AMap's servers, with
// a vendor key, for each fix): a fix made from the system properties stub.location.latitude and
// stub.location.longitude, or an error while they are unset, as the real client gives with no fix.
package com.amap.api.location;

public class AMapLocation {
    public static final String PROPERTY_LATITUDE = "stub.location.latitude";
    public static final String PROPERTY_LONGITUDE = "stub.location.longitude";
    /** Error code of a fix that could not be made. */
    static final int ERROR_NO_FIX = 12;

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;

    private AMapLocation(int errorCode, String errorInfo, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The position now set; also read by the map's my-location layer and the geofence client. */
    public static AMapLocation fromSetting() {
        String latitude = System.getProperty(PROPERTY_LATITUDE);
        String longitude = System.getProperty(PROPERTY_LONGITUDE);
        if (latitude == null || longitude == null) {
            return new AMapLocation(ERROR_NO_FIX, "定位失败：没有可用的位置", 0, 0);
        }
        return new AMapLocation(0, "success", Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Metres; a set position is taken as exact to 10 m. */
    public float getAccuracy() {
        return errorCode == 0 ? 10f : 0f;
    }
}
