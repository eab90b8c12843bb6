package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Team room the user manages, one row per user.
 */
@Entity
public class TeamManageRoom {
    @Id
    private Long id;
    private String uid;
    private String teamCode;
    private String actId;
    private String teamRoomId;
    private int closeType;
    private String lineId;

    @Generated(hash = 786072460)
    public TeamManageRoom(Long id, String uid, String teamCode, String actId,
            String teamRoomId, int closeType, String lineId) {
        this.id = id;
        this.uid = uid;
        this.teamCode = teamCode;
        this.actId = actId;
        this.teamRoomId = teamRoomId;
        this.closeType = closeType;
        this.lineId = lineId;
    }

    @Generated(hash = 2007178051)
    public TeamManageRoom() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTeamCode() {
        return this.teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public String getActId() {
        return this.actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getTeamRoomId() {
        return this.teamRoomId;
    }

    public void setTeamRoomId(String teamRoomId) {
        this.teamRoomId = teamRoomId;
    }

    public int getCloseType() {
        return this.closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public String getLineId() {
        return this.lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

}
