/*
 * Pairs an int id with a map Marker; with no accessors, only same-package code reaches them.
 */
package com.lorverix.sportstravel.entity.dx;

import com.amap.api.maps.model.Marker;

public class DxMapMarkEntity {
        int id;
        Marker marker;
}
