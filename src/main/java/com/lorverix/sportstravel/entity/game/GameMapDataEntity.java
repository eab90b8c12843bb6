/*
 * Holds map settings for one scene: a name, two latitude/longitude pairs, a map picture reference
 * and four zoom values. Each field has a plain getter and setter. The fields are package-private,
 * and numeric ones default to 0.0 until set, so an unset coordinate reads as 0,0.
 */
package com.lorverix.sportstravel.entity.game;

public class GameMapDataEntity {
    /**
     * This field name starts with a capital letter, while its accessors are getSceneName and
     * setSceneName.
     */
    String SceneName;

    /**
     * lng is declared before lat here, while cross_lat precedes cross_lng. Callers must pass each
     * value to the setter with the matching name, because both are plain doubles and a swap would
     * compile silently.
     */
    double  lng;

    double lat;


    double cross_lat;
    double cross_lng;

    String map_picture;
//地图需要
    double minZoomLevel;
    double maxZoomLevel;
//    游戏系统主场景中用到的地图缩放层级
    double zoomLevel;

    double mapZoomLevel;

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String sceneName) {
        // The assignment works without "this." only because the parameter, sceneName, differs in
        // case from the field. A parameter named SceneName would shadow the field, and the field
        // would stay null.
        SceneName = sceneName;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getCross_lat() {
        return cross_lat;
    }

    public void setCross_lat(double cross_lat) {
        this.cross_lat = cross_lat;
    }

    public double getCross_lng() {
        return cross_lng;
    }

    public void setCross_lng(double cross_lng) {
        this.cross_lng = cross_lng;
    }

    public String getMap_picture() {
        return map_picture;
    }

    public void setMap_picture(String map_picture) {
        this.map_picture = map_picture;
    }

    public double getMinZoomLevel() {
        return minZoomLevel;
    }

    public void setMinZoomLevel(double minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
    }

    public double getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMaxZoomLevel(double maxZoomLevel) {
        this.maxZoomLevel = maxZoomLevel;
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(double zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public double getMapZoomLevel() {
        return mapZoomLevel;
    }

    public void setMapZoomLevel(double mapZoomLevel) {
        this.mapZoomLevel = mapZoomLevel;
    }
}
