/*
 * Holds a city's province and city identifiers and names together with its scenic spots, as
 * private fields behind plain getters and setters with no logic.
 */
package com.lorverix.sportstravel.entity.homes;

import java.util.List;

/**
 * A city of the scenic spot list (ScenicsPot/getList) with its spots. select is 1 for the
 * chosen city.
 */
public class CityEntity {
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;
    /**
     * The setter stores the list reference it is given, and the field stays null if never set, so
     * callers should check it before iterating.
     */
    private List<SceneEntity> sceneList;
    /**
     * select is an int, not a boolean; unset, it reads 0, so a newly built city is not the chosen
     * one.
     */
    private int select;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public List<SceneEntity> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<SceneEntity> sceneList) {
        this.sceneList = sceneList;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
