/*
 * Holds one map's description: a name, a lat/lng point, a second cross_lat/cross_lng point, a
 * picture, zoom settings, a version and the objects placed on the map. Values are stored exactly
 * as set. No setter checks a range, and nothing keeps zoomLevel between minZoomLevel and
 * maxZoomLevel.
 */
package com.lorverix.sportstravel.entity.homes;

import java.util.List;

/**
 * 地图数据实体
 */

public class MapDataEntity
{
    String name;
    double lng;
    double lat;
    /**
     * The accessors keep the underscore names, for example getCross_lat and setMap_picture.
     */
    double cross_lat;
    double cross_lng;
    String map_picture;
    double minZoomLevel;
    double maxZoomLevel;
    double zoomLevel;
    double mapZoomLevel;
    int version;
    List<MapObjectEntity> objectList;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public double getLng()
    {
        return lng;
    }

    public void setLng(double lng)
    {
        this.lng = lng;
    }

    public double getLat()
    {
        return lat;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public double getCross_lat()
    {
        return cross_lat;
    }

    public void setCross_lat(double cross_lat)
    {
        this.cross_lat = cross_lat;
    }

    public double getCross_lng()
    {
        return cross_lng;
    }

    public void setCross_lng(double cross_lng)
    {
        this.cross_lng = cross_lng;
    }

    public String getMap_picture()
    {
        return map_picture;
    }

    public void setMap_picture(String map_picture)
    {
        this.map_picture = map_picture;
    }

    public double getMinZoomLevel()
    {
        return minZoomLevel;
    }

    public void setMinZoomLevel(double minZoomLevel)
    {
        this.minZoomLevel = minZoomLevel;
    }

    public double getMaxZoomLevel()
    {
        return maxZoomLevel;
    }

    public void setMaxZoomLevel(double maxZoomLevel)
    {
        this.maxZoomLevel = maxZoomLevel;
    }

    public double getZoomLevel()
    {
        return zoomLevel;
    }

    public void setZoomLevel(double zoomLevel)
    {
        this.zoomLevel = zoomLevel;
    }

    public double getMapZoomLevel()
    {
        return mapZoomLevel;
    }

    /**
     * All three setMapZoomLevel overloads write the same double field, and Java picks one by the
     * argument's type. setMapZoomLevel(15) stores 15.0. setMapZoomLevel(0.1f) stores the float's
     * exact value, about 0.10000000149, not 0.1.
     */
    public void setMapZoomLevel(double mapZoomLevel)
    {
        this.mapZoomLevel = mapZoomLevel;
    }

    public void setMapZoomLevel(float mapZoomLevel)
    {
        this.mapZoomLevel = mapZoomLevel;
    }

    /**
     * The int overload widens to double, which is exact for every int value.
     */
    public void setMapZoomLevel(int mapZoomLevel)
    {
        this.mapZoomLevel = mapZoomLevel;
    }

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public List<MapObjectEntity> getObjectList()
    {
        return objectList;
    }

    /**
     * The list is stored as passed; objectList stays null until this is called.
     */
    public void setObjectList(List<MapObjectEntity> objectList)
    {
        this.objectList = objectList;
    }
}
