/*
 * Holds one member's id and position as package-private fields with plain accessors and no logic.
 */
package com.lorverix.sportstravel.entity.team;

/**
 * 队员位置（socket 推送的 longitude_list 一项）
 */
public class TeamMemberPositionEntity {

    String uid;
    String playerId;
    /**
     * lat and lng are doubles defaulting to 0.0, so a missing position reads as 0,0.
     */
    double lat;
    double lng;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
