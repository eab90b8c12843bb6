// Stand-in for the AMap 3D map SDK's Polyline (the SDK's map renders through Android-only native
// code): a line the map keeps; nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final List<Polyline> map;
    private final PolylineOptions options;
    private boolean dottedLine;

    /** Made by AMap.addPolyline; {@code map} is the map's list of lines. */
    public Polyline(List<Polyline> map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public void remove() {
        map.remove(this);
    }
}
