/*
 * Data holder for the state of a game in progress: a code, a stop value, an auth type, an activity
 * id and type, a room status, and a list of records. The accessors only store and return fields,
 * and nothing is checked.
 */
package com.lorverix.sportstravel.app.dxhome.entity.I;

import java.util.List;

public class DxGamingInfoEntity {

    /**
     * The capitalized names Code and ClickStop are reached through getCode/setCode and
     * getClickStop/setClickStop.
     */
    private String Code;
    private String ClickStop;
    private int authType;
    private String act_id;
    private List<RecordsBean> records;
    private int act_type;
    private int roomStatus;

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public int getAct_type() {
        return act_type;
    }

    public void setAct_type(int act_type) {
        this.act_type = act_type;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getClickStop() {
        return ClickStop;
    }

    public void setClickStop(String ClickStop) {
        this.ClickStop = ClickStop;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show up through
     * getRecords.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
