/*
 * Plain data holder for a tool: private fields exposed by getters and setters with no logic, so
 * the int fields read 0 and the strings null until set.
 */
package com.lorverix.sportstravel.entity.game;

/**
 * A tool (item) won or held in the old game: id, count, the spot it belongs to, names, text,
 * type and picture.
 */
public class GameToolsEntity {
    private int id;
    /**
     * count is a plain int with no lower bound; nothing here stops a setter from storing zero or a
     * negative number.
     */
    private int count;
    /**
     * spotId is an int, while GameSpotDataEntity and SceneEntity hold their ids as Strings, so
     * matching a tool to a spot needs a conversion.
     */
    private int spotId;
    private String name;
    private String showName;
    private String details;
    /**
     * The class defines no constants for toolsType, so its values are whatever the source
     * supplies.
     */
    private int toolsType;
    private String picture;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSpotId() {
        return spotId;
    }

    public void setSpotId(int spotId) {
        this.spotId = spotId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getToolsType() {
        return toolsType;
    }

    public void setToolsType(int toolsType) {
        this.toolsType = toolsType;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
