// Stand-in for the Tencent location SDK's TencentLocationRequest (the SDK locates through an
// Android-only native library and Tencent's servers with a key).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    /** Time between fixes, in ms. */
    private long interval = 10000;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
