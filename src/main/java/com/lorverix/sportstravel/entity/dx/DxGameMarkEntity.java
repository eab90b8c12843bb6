/*
 * A plain data holder for a named map landmark. Its latitude and longitude are doubles that stay
 * 0.0 until set, so an unset mark sits at 0,0.
 */
package com.lorverix.sportstravel.entity.dx;

/**
 * A named landmark drawn on the game map (gameMarkArray).
 */
public class DxGameMarkEntity {
    private String name;
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
