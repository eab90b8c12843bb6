package com.lorverix.sportstravel.entity.finds;

import com.amap.api.maps.model.Marker;

/**
 * A checkpoint marker on the map of the older game screen, with the zoom level below which it is
 * hidden.
 */
public class MapMarkEntity {
    private String id;
    private float hiddenLevel;
    public boolean isSpot;
    private String spotImg;
    private Marker marker;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getHiddenLevel() {
        return hiddenLevel;
    }

    public void setHiddenLevel(float hiddenLevel) {
        this.hiddenLevel = hiddenLevel;
    }

    public void setSpot(boolean spot) {
        isSpot = spot;
    }

    public String getSpotImg() {
        return spotImg;
    }

    public void setSpotImg(String spotImg) {
        this.spotImg = spotImg;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
