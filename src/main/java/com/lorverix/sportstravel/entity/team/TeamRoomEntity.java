/*
 * Holds one team room as a plain bean: its id and code, the owner's avatar and nickname, the
 * status, the allowed troop sizes, the caller's member type, a ClickStop string and a list of
 * progress records. TeamApiClient.createTeamGameRoom builds it in two steps. First
 * TeamWebClient.getTeamRoomEntity fills the struct fields from the answer's data, then the client
 * sets clickStop and records on top. Because it is Serializable, the whole object, records list
 * included, can be put into an Intent and read back on the next screen.
 */
package com.lorverix.sportstravel.entity.team;

import com.lorverix.sportstravel.app.dxhome.entity.I.RecordsBean;
import java.io.Serializable;
import java.util.List;

/**
 * A team room as the team server reports it (TeamRoomStruct): id, code, owner, status, troop
 * sizes and the user's member type, plus the ClickStop value and the server's progress records.
 * Serializable: it goes into an Intent as "room".
 */
public class TeamRoomEntity implements Serializable {
    /**
     * An explicit version id, so the serialized form does not depend on a computed one that shifts
     * whenever members change.
     */
    private static final long serialVersionUID = 1L;

    private String teamRoomId;
    private String teamCode;
    private String headImg;
    private String nickName;
    private int status;
    private int maxTroopsMemberCount;
    private int minTroopsMemberCount;
    private int memberType;
    /**
     * Copied from data.optString("ClickStop"), so it holds an empty string rather than null when
     * the answer lacks that key.
     */
    private String clickStop;
    private List<RecordsBean> records;

    public String getTeamRoomId() {
        return teamRoomId;
    }

    public void setTeamRoomId(String teamRoomId) {
        this.teamRoomId = teamRoomId;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMaxTroopsMemberCount() {
        return maxTroopsMemberCount;
    }

    public void setMaxTroopsMemberCount(int maxTroopsMemberCount) {
        this.maxTroopsMemberCount = maxTroopsMemberCount;
    }

    public int getMinTroopsMemberCount() {
        return minTroopsMemberCount;
    }

    public void setMinTroopsMemberCount(int minTroopsMemberCount) {
        this.minTroopsMemberCount = minTroopsMemberCount;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getClickStop() {
        return clickStop;
    }

    public void setClickStop(String clickStop) {
        this.clickStop = clickStop;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
