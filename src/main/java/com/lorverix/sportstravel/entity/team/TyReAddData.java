/*
 * Holds four Strings (is_admin, troops_data_id, uid, team_room_id) that are set one by one through
 * setters after the implicit default constructor, so each reads as null until it is set.
 */
package com.lorverix.sportstravel.entity.team;

public class TyReAddData {

    /**
     * is_admin is a text flag like is_troops elsewhere, so comparing it as a String avoids any
     * parsing.
     */
    private String is_admin;
    private String troops_data_id;
    private String uid;
    private String team_room_id;

    public String getTroops_data_id() {
        return troops_data_id;
    }

    public void setTroops_data_id(String troops_data_id) {
        this.troops_data_id = troops_data_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTeam_room_id() {
        return team_room_id;
    }

    public void setTeam_room_id(String team_room_id) {
        this.team_room_id = team_room_id;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }
}
