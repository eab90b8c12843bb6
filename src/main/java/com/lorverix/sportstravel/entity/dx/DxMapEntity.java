/*
 * Holds one map's configuration as plain fields, each with a getter and setter. No method checks a
 * value or relates one value to another, so nothing here keeps zoomLevel between minZoomLevel and
 * maxZoomLevel. mapZoomLevel and zoomLevel are separate fields and neither is derived from the
 * other. All fields are package-private, so code in the same package can read or write them
 * without the accessors.
 */
package com.lorverix.sportstravel.entity.dx;

/**
 * 地图配置
 *
 * 缩放比 zoomLevel：对应地图上的放大级别
 * 最小缩放级别 minZoomLevel：地图可以缩小的最小级别
 * 最大缩放级别 maxZoomLevel：地图可以放大的最大级别
 * 地图校准 cross_lat cross_lng：地图的偏移量，用户定位信息的加减
 * 地图底图 map_picture：资源名
 */
public class DxMapEntity {

    int mapSwitchFlag; //地图切换标识

    /**
     * lng and lat are stored as given with no range check, and (0, 0) is also their value before
     * any setter runs, so that pair alone cannot tell an unset position from a real one.
     */
    double lng;//经度
    double lat;//纬度

    double cross_lat;//纬度校准
    double cross_lng;//经度校准

    String map_picture;//地图底图

    double minZoomLevel;//最小缩放级别
    double maxZoomLevel;//最大缩放级别
    double zoomLevel;//缩放比
    double mapZoomLevel;//地图缩放比例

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

    public int getMapSwitchFlag() {
        return mapSwitchFlag;
    }

    public void setMapSwitchFlag(int mapSwitchFlag) {
        this.mapSwitchFlag = mapSwitchFlag;
    }
}
