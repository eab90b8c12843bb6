package com.lorverix.sportstravel.entity.dx;

import java.io.Serializable;

/**
 * A tool (game item) of the orienteering game: the global list of the map JSON (gameItemArray),
 * the rewards of a check point or module, and the tools the server hands out (TroopItem). select
 * marks the tool chosen in the backpack. Serializable because DxCheckPointEntity holds a list of them.
 */
public class DxToolsEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String details;
    private int count;
    private String picture;
    private String unityModel;
    private int select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUnityModel() {
        return unityModel;
    }

    public void setUnityModel(String unityModel) {
        this.unityModel = unityModel;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
