// Stand-in for the AMap 3D map SDK's Marker (the SDK's map renders through Android-only native code):
// a marker the map keeps until it is removed; nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> map;
    private final MarkerOptions options;
    private String title;
    private boolean visible = true;
    private boolean clickable = true;

    /** Made by AMap.addMarker; {@code map} is the map's list of markers, which remove() leaves. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void remove() {
        map.remove(this);
    }

    /** Takes the marker off the map for good (there is no native icon to free). */
    public void destroy() {
        remove();
    }
}
