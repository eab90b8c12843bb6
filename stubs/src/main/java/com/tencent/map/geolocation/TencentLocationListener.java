// Stand-in for the Tencent location SDK's TencentLocationListener (the SDK locates through an
// Android-only native library and Tencent's servers with a key).
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** error 0: a fix; otherwise location is null and reason tells why. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
