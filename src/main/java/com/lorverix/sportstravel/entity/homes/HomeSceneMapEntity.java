/*
 * Pairs one SceneEntity with a list of activities as two private fields behind plain getters and
 * setters, with no logic linking them.
 */
package com.lorverix.sportstravel.entity.homes;

import com.lorverix.sportstravel.entity.ActivityEntity;
import java.util.List;

/**
 * A scenic spot and the activities held there (ScenicsPot/getScenicspotActivityAll).
 */
public class HomeSceneMapEntity {
    private SceneEntity sceneEntity;
    /**
     * Unset, the list reads null; the setter keeps the list reference it is given.
     */
    private List<ActivityEntity> activityList;

    public SceneEntity getSceneEntity() {
        return sceneEntity;
    }

    public void setSceneEntity(SceneEntity sceneEntity) {
        this.sceneEntity = sceneEntity;
    }

    public List<ActivityEntity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityEntity> activityList) {
        this.activityList = activityList;
    }
}
