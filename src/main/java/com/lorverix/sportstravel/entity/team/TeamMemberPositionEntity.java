package com.lorverix.sportstravel.entity.team;

/**
 * A team member's position from the team socket ("longitude_list").
 */
public class TeamMemberPositionEntity {
    private String uid;
    private String playerId;
    private double lat;
    private double lng;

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
