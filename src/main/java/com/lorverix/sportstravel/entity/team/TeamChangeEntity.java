/*
 * Holds one change pushed over the team socket: action tells what happened, and the other fields
 * carry whichever ids, names, game numbers, position and member positions that change needs. The
 * action constants give the known action strings to compare against, but action may also hold a
 * packet type, so it is not limited to them. The class only stores values: no method parses,
 * validates or reacts to the action, and fields that were not sent stay at Java defaults.
 */
package com.lorverix.sportstravel.entity.team;

import java.util.List;

/**
 * 组队 socket 推送的一条变化（data_info），action 为 data_action 或包类型
 */
public class TeamChangeEntity {

    //data_action 的取值
    public static final String TYPE_ACTION_ADD_CAPTAIN = "AddCaptain";
    /**
     * Compare action against these constants with equals; the match is case-sensitive, so a value
     * that differs only in case matches none of them.
     */
    public static final String TYPE_ACTION_ADD_USER = "AddUser";
    public static final String TYPE_ACTION_DELETE_USER = "DeleteUser";
    public static final String TYPE_ACTION_DELETE_TROOPS = "DeleteTroops";
    public static final String TYPE_ACTION_DELETE_ROOM = "DeleteRoom";
    public static final String TYPE_ACTION_UPDATE_ACT_NAME = "UpdateActName";
    public static final String TYPE_ACTION_UPDATE_USERNAME = "UpdateName";
    public static final String TYPE_ACTION_CHANGE_LINE = "UpdateLine";
    public static final String TYPE_ACTION_UPDATE_STATUS = "UpdateTroopsStatus";
    public static final String TYPE_ACTION_SCORE_DOWN = "ScoreDown";
    public static final String TYPE_ACTION_MOVE_USER = "MoveUser";
    /**
     * TYPE_ACTION_DELETE_USER_TY and TYPE_ACTION_DELETE_USER are different strings, so a check on
     * one does not catch the other.
     */
    public static final String TYPE_ACTION_DELETE_USER_TY = "UserCheckOut";

    /**
     * Fields without a modifier are package-private, so other classes in this package can read or
     * set them directly as well as through the accessors.
     */
    String action;
    String uid;
    String userName;
    String headImg;
    String roomId;
    String troopId;
    /**
     * name alone is public, so any class can read or change it without going through getName or
     * setName.
     */
    public String name;
    String lineId;
    String gameRoomId;
    String playerId;
    /**
     * The int fields read 0 when absent, which cannot be told apart from a zero that was sent.
     */
    int gameType;
    int progress;
    int maxNumber;
    int gameNumber;
    int timeSpan;
    String spotId;
    String myGradeUrl;
    String gradeUrl;
    int sort;
    /**
     * lat and lng default to 0.0 when absent.
     */
    double lat;
    double lng;
    /**
     * The list stays null unless set, and the setter keeps the list reference it is given.
     */
    List<TeamMemberPositionEntity> playerPositionList;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTroopId() {
        return troopId;
    }

    public void setTroopId(String troopId) {
        this.troopId = troopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setGameRoomId(String gameRoomId) {
        this.gameRoomId = gameRoomId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setGameNumber(int gameNumber) {
        this.gameNumber = gameNumber;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public void setMyGradeUrl(String myGradeUrl) {
        this.myGradeUrl = myGradeUrl;
    }

    public void setGradeUrl(String gradeUrl) {
        this.gradeUrl = gradeUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    public void setPlayerPositionList(List<TeamMemberPositionEntity> playerPositionList) {
        this.playerPositionList = playerPositionList;
    }
}
