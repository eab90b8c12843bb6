// Stand-in for the AMap 3D map SDK's CameraUpdate (the SDK's map renders through Android-only native
// code): a whole new camera position, or a new zoom only.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;
    final Float zoom;

    CameraUpdate(CameraPosition position, Float zoom) {
        this.position = position;
        this.zoom = zoom;
    }
}
