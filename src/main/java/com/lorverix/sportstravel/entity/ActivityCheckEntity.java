/*
 * Holds the result of checking a user against an activity: three flags (replay right, within the
 * date range, already taken part) plus a resource entity. It has plain getters and setters and no
 * logic.
 */
package com.lorverix.sportstravel.entity;

public class ActivityCheckEntity {


    /**
     * Package-private with no default; getResourceEntity returns null until setResourceEntity is
     * called.
     */
    ResourceEntity resourceEntity;
    /**
     * 是否有重玩权限
     */
    private boolean isReplay;




    /**
     * 是否在活动的时间范围内
     */
    private boolean isInDate;

    /**
     * 用户是否参与过活动
     */
    private boolean isUserAuth;

    public boolean isReplay() {
        return isReplay;
    }

    public void setReplay(boolean replay) {
        isReplay = replay;
    }

    public boolean isInDate() {
        return isInDate;
    }

    public void setInDate(boolean inDate) {
        isInDate = inDate;
    }

    public boolean isUserAuth() {
        return isUserAuth;
    }

    public void setUserAuth(boolean userAuth) {
        isUserAuth = userAuth;
    }


    public ResourceEntity getResourceEntity() {
        return resourceEntity;
    }

    public void setResourceEntity(ResourceEntity resourceEntity) {
        this.resourceEntity = resourceEntity;
    }
}
