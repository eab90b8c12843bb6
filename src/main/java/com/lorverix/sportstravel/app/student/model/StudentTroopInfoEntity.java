/*
 * Plain data holder with getters and setters for a troop structure, a ClickStop string and a list
 * of records. No field has a default, so any of them is null until set.
 */
package com.lorverix.sportstravel.app.student.model;

import com.lorverix.sportstravel.app.dxhome.entity.I.RecordsBean;
import java.util.List;

/**
 * Data of the student troop calls (checksingletroop, createsingletroop, updatetroop): the troop,
 * the ClickStop value and the server's progress records.
 */
public class StudentTroopInfoEntity {
    private TeamRoomTroopStructEntity TeamRoomTroopStruct;
    private String ClickStop;
    /**
     * Null unless set; no empty list is created.
     */
    private List<RecordsBean> records;

    public TeamRoomTroopStructEntity getTeamRoomTroopStruct() {
        return TeamRoomTroopStruct;
    }

    public void setTeamRoomTroopStruct(TeamRoomTroopStructEntity TeamRoomTroopStruct) {
        this.TeamRoomTroopStruct = TeamRoomTroopStruct;
    }

    public String getClickStop() {
        return ClickStop;
    }

    public void setClickStop(String ClickStop) {
        this.ClickStop = ClickStop;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
