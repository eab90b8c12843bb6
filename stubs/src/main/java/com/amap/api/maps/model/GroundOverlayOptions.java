// Stand-in for the AMap 3D map SDK's GroundOverlayOptions (the SDK's map renders through Android-only
// native code): a picture stretched over a rectangle of the map.
package com.amap.api.maps.model;

public class GroundOverlayOptions {
    private BitmapDescriptor image;
    private LatLngBounds bounds;
    private float transparency;
    private float zIndex;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public GroundOverlayOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public BitmapDescriptor getImage() {
        return image;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }
}
