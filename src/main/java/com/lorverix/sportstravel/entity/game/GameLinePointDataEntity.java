package com.lorverix.sportstravel.entity.game;

/**
 * A point of the recommended route. The coordinates are kept as the strings the JSON holds.
 */
public class GameLinePointDataEntity {
    private String lng;
    private String lat;

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
