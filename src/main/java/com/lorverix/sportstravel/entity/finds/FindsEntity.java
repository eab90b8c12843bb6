/*
 * Bundles four separately set lists: three of FindsItemEntity, labelled hot label, hot theme and
 * hot scene, and one of ActivityEntity. Getters return the stored list itself, so a caller that
 * changes a returned list changes this object's list, and unset lists are null.
 */
package com.lorverix.sportstravel.entity.finds;

import com.lorverix.sportstravel.entity.ActivityEntity;

import java.util.List;

public class FindsEntity {

    private List<FindsItemEntity> hotLabelList;

    private List<FindsItemEntity> hotThemeList;

    private List<FindsItemEntity> hotSceneList;

    /**
     * The only list with a different element type, ActivityEntity from the parent entity package.
     */
    private List<ActivityEntity> hotActList;

    public List<FindsItemEntity> getHotLabelList() {
        return hotLabelList;
    }

    public void setHotLabelList(List<FindsItemEntity> hotLabelList) {
        this.hotLabelList = hotLabelList;
    }

    public List<FindsItemEntity> getHotThemeList() {
        return hotThemeList;
    }

    public void setHotThemeList(List<FindsItemEntity> hotThemeList) {
        this.hotThemeList = hotThemeList;
    }

    public List<FindsItemEntity> getHotSceneList() {
        return hotSceneList;
    }

    public void setHotSceneList(List<FindsItemEntity> hotSceneList) {
        this.hotSceneList = hotSceneList;
    }

    public List<ActivityEntity> getHotActList() {
        return hotActList;
    }

    public void setHotActList(List<ActivityEntity> hotActList) {
        this.hotActList = hotActList;
    }
}
