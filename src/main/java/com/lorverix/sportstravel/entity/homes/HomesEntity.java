/*
 * Holds the home page tab data: a label list, an activity list and a recommended activity list,
 * each with a plain getter and setter.
 */
package com.lorverix.sportstravel.entity.homes;

import com.lorverix.sportstravel.entity.ActivityEntity;

import java.util.List;

/**
 * 首页标签页实体
 */

public class HomesEntity
{
    /**
     * These fields are package-private and stay null until set. The getters return the stored
     * lists, not copies.
     */
    List<LabelEntity> labelList;
    List<ActivityEntity> actList;
    /**
     * Uses the same ActivityEntity type as actList but is kept in its own list.
     */
    List<ActivityEntity> actRecommendList;

    public List<LabelEntity> getLabelList()
    {
        return labelList;
    }

    public void setLabelList(List<LabelEntity> labelList)
    {
        this.labelList = labelList;
    }

    public List<ActivityEntity> getActList()
    {
        return actList;
    }

    public void setActList(List<ActivityEntity> actList)
    {
        this.actList = actList;
    }

    public List<ActivityEntity> getActRecommendList()
    {
        return actRecommendList;
    }

    public void setActRecommendList(List<ActivityEntity> actRecommendList)
    {
        this.actRecommendList = actRecommendList;
    }
}
