// Stand-in for the Tencent location SDK's TencentLocationManagerOptions (the SDK locates through an
// Android-only native library and Tencent's servers, which want this key; the stand-in asks no server).
package com.tencent.map.geolocation;

public class TencentLocationManagerOptions {
    private static String key;

    public static void setKey(String key) {
        TencentLocationManagerOptions.key = key;
    }
}
