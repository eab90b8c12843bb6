// Stand-in for the AMap 3D map SDK's GroundOverlay (the SDK's map renders through Android-only native
// code): an overlay the map keeps until it is removed; nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public class GroundOverlay {
    private final List<GroundOverlay> map;
    private final GroundOverlayOptions options;

    /** Made by AMap.addGroundOverlay; {@code map} is the map's list of overlays. */
    public GroundOverlay(List<GroundOverlay> map, GroundOverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public GroundOverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        map.remove(this);
    }
}
