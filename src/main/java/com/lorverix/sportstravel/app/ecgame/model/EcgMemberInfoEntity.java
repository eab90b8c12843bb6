/*
 * Plain member record for a game room: member id, avatar address, profession, uid, faction, name
 * and mp, each a private field with a getter and setter. CampMainAdapter shows head_img, name and
 * profression in a row, compares uid with the uid it was given, and lets faction_id pick that
 * row's colours.
 */
package com.lorverix.sportstravel.app.ecgame.model;

public class EcgMemberInfoEntity {
    /**
     *
     "head_img": "",
     "profression": "iOS程序员",
     "uid": 1,
     "faction_id": 0,
     "mp": "1"
     */

    private String egc_room_member_id;

    /**
     * Passed to Glide as the image source for the row's face view.
     */
    private String head_img;
    private String profression;

    /**
     * A String, compared with equals in CampMainAdapter, so matching depends on the exact text of
     * both uids.
     */
    private String uid;
    /**
     * 0 when not set. CampMainAdapter styles 2 as red and 1 as blue; any other value, such as 0 in
     * the sample above, gets the default look.
     */
    private int faction_id;
    private String name;
    private String mp;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getProfression() {
        return profression;
    }

    public void setProfression(String profression) {
        this.profression = profression;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getFaction_id() {
        return faction_id;
    }

    public void setFaction_id(int faction_id) {
        this.faction_id = faction_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMp() {
        return mp;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }

    public String getEgc_room_member_id() {
        return egc_room_member_id;
    }

    public void setEgc_room_member_id(String egc_room_member_id) {
        this.egc_room_member_id = egc_room_member_id;
    }


}
