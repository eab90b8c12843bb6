// Stand-in for the AMap 3D map SDK's MyLocationStyle (the SDK's map renders through Android-only
// native code): how often the my-location layer locates, and how its dot would look.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;
    private long interval = 1000;
    private int radiusFillColor;
    private float strokeWidth;
    private BitmapDescriptor myLocationIcon;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
