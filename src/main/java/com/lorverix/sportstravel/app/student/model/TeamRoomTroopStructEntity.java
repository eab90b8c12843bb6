/*
 * Serializable data holder for one troop in a team room: its ids, name, codes, member limits,
 * times, points and status values, each with a getter and setter. DxStudentRoomPresenter receives
 * instances from the socket callback and hands them to the view unchanged. Setters store values as
 * given, with no checks.
 */
package com.lorverix.sportstravel.app.student.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and
 * adding, removing or retyping a field changes it so older serialized forms no longer read back.
 * Every field is a primitive or a String, so no other type has to be serializable.
 */
public class TeamRoomTroopStructEntity implements Serializable{

    /**
     * Field names mix capitalised and lower-case forms (status, line_id), and the accessor names
     * follow them, so getLine_id and getIsSOS keep that spelling.
     */
    private int TeamRoomTroopID;
    private String TroopName;
    private String LineSpotOrder;
    /**
     * A flag kept as an int rather than a boolean; this class does not limit it to 0 or 1.
     */
    private int IsSOS;
    /**
     * EndTime, StartTime and CreateTime are int values with no unit or epoch fixed here, and int
     * caps them at 2,147,483,647.
     */
    private int EndTime;
    private int line_id;
    private String RoomTroopCode;
    private int TroopUid;
    private int status;
    private int Points;
    private String NickName;
    private String Slogan;
    private int StartTime;
    private int TeamRoomID;
    private int CreateTime;
    private String InviteCode;
    /**
     * MinNums and MaxNums are set independently; nothing here ensures MinNums is not above
     * MaxNums.
     */
    private int MinNums;
    private int MaxNums;
    private int RoomStatus;
    private String TroopImg;

    public int getPoints() {
        return Points;
    }

    public void setPoints(int points) {
        Points = points;
    }

    public String getTroopImg() {
        return TroopImg;
    }

    public void setTroopImg(String troopImg) {
        TroopImg = troopImg;
    }

    public int getTeamRoomTroopID() {
        return TeamRoomTroopID;
    }

    public void setTeamRoomTroopID(int teamRoomTroopID) {
        TeamRoomTroopID = teamRoomTroopID;
    }

    public String getTroopName() {
        return TroopName;
    }

    public void setTroopName(String troopName) {
        TroopName = troopName;
    }

    public String getLineSpotOrder() {
        return LineSpotOrder;
    }

    public void setLineSpotOrder(String lineSpotOrder) {
        LineSpotOrder = lineSpotOrder;
    }

    public int getIsSOS() {
        return IsSOS;
    }

    public void setIsSOS(int isSOS) {
        IsSOS = isSOS;
    }

    public int getEndTime() {
        return EndTime;
    }

    public void setEndTime(int endTime) {
        EndTime = endTime;
    }

    public int getLine_id() {
        return line_id;
    }

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }

    public String getRoomTroopCode() {
        return RoomTroopCode;
    }

    public void setRoomTroopCode(String roomTroopCode) {
        RoomTroopCode = roomTroopCode;
    }

    public int getTroopUid() {
        return TroopUid;
    }

    public void setTroopUid(int troopUid) {
        TroopUid = troopUid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getSlogan() {
        return Slogan;
    }

    public void setSlogan(String slogan) {
        Slogan = slogan;
    }

    public int getStartTime() {
        return StartTime;
    }

    public void setStartTime(int startTime) {
        StartTime = startTime;
    }

    public int getTeamRoomID() {
        return TeamRoomID;
    }

    public void setTeamRoomID(int teamRoomID) {
        TeamRoomID = teamRoomID;
    }

    public int getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(int createTime) {
        CreateTime = createTime;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }

    public int getMinNums() {
        return MinNums;
    }

    public void setMinNums(int minNums) {
        MinNums = minNums;
    }

    public int getMaxNums() {
        return MaxNums;
    }

    public void setMaxNums(int maxNums) {
        MaxNums = maxNums;
    }

    public int getRoomStatus() {
        return RoomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        RoomStatus = roomStatus;
    }
}
