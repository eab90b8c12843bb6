/*
 * Holds the county map settings for the home page: county ID, font size and color for normal and
 * disabled labels, zoom level, map version, map URL, skin and the scenes on the map. Every field
 * is public and also has a getter and setter, so a value set directly and one set through a setter
 * are the same state. No method derives one field from another.
 */
package com.lorverix.sportstravel.entity.homes;

import java.util.List;

/**
 * 首页区县地图实体
 */
public class HomeCityMapEntity
{
    public String countyId;
    /**
     * The normal and disable font size and color pairs are independent values; nothing here
     * derives one pair from the other.
     */
    public int normalFontSize;
    public String normalFontColor;
    /**
     * Kept as a float here, while MapDataEntity keeps its zoom levels as doubles.
     */
    public float zoomLevel;
    public int disableFontSize;
    public String disableFontColor;
    public int mapVersion;
    public String mapUrl;
    public String skin;
    /**
     * Null until set. The getter returns the stored list itself, so a caller's changes to that
     * list show up in this entity.
     */
    public List<SceneEntity> sceneEntityList;

    public String getCountyId()
    {
        return countyId;
    }

    public void setCountyId(String countyId)
    {
        this.countyId = countyId;
    }

    public int getNormalFontSize()
    {
        return normalFontSize;
    }

    public void setNormalFontSize(int normalFontSize)
    {
        this.normalFontSize = normalFontSize;
    }

    public String getNormalFontColor()
    {
        return normalFontColor;
    }

    public void setNormalFontColor(String normalFontColor)
    {
        this.normalFontColor = normalFontColor;
    }

    public float getZoomLevel()
    {
        return zoomLevel;
    }

    public void setZoomLevel(float zoomLevel)
    {
        this.zoomLevel = zoomLevel;
    }

    public int getDisableFontSize()
    {
        return disableFontSize;
    }

    public void setDisableFontSize(int disableFontSize)
    {
        this.disableFontSize = disableFontSize;
    }

    public String getDisableFontColor()
    {
        return disableFontColor;
    }

    public void setDisableFontColor(String disableFontColor)
    {
        this.disableFontColor = disableFontColor;
    }

    public int getMapVersion()
    {
        return mapVersion;
    }

    public void setMapVersion(int mapVersion)
    {
        this.mapVersion = mapVersion;
    }

    public String getMapUrl()
    {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl)
    {
        this.mapUrl = mapUrl;
    }

    public String getSkin()
    {
        return skin;
    }

    public void setSkin(String skin)
    {
        this.skin = skin;
    }

    public List<SceneEntity> getSceneEntityList()
    {
        return sceneEntityList;
    }

    public void setSceneEntityList(List<SceneEntity> sceneEntityList)
    {
        this.sceneEntityList = sceneEntityList;
    }
}
