package com.lorverix.sportstravel.entity.team;

import java.util.List;

/**
 * A change in a team-building room pushed by the team socket ("data_info"); action is the
 * socket's "data_action" (one of the TYPE_ACTION_ values) or the packet type for game updates.
 */
public class TeamChangeEntity {
    public static final String TYPE_ACTION_ADD_CAPTAIN = "AddCaptain";
    public static final String TYPE_ACTION_ADD_USER = "AddUser";
    public static final String TYPE_ACTION_DELETE_USER = "DeleteUser";
    public static final String TYPE_ACTION_DELETE_TROOPS = "DeleteTroops";
    public static final String TYPE_ACTION_DELETE_ROOM = "DeleteRoom";
    public static final String TYPE_ACTION_UPDATE_ACT_NAME = "UpdateActName";
    public static final String TYPE_ACTION_UPDATE_USERNAME = "UpdateUserName";
    public static final String TYPE_ACTION_CHANGE_LINE = "ChangeLine";
    public static final String TYPE_ACTION_UPDATE_STATUS = "UpdateStatus";
    public static final String TYPE_ACTION_SCORE_DOWN = "ScoreDown";
    public static final String TYPE_ACTION_MOVE_USER = "MoveUser";
    public static final String TYPE_ACTION_DELETE_USER_TY = "DeleteUserTy";

    private String action;
    private String uid;
    private String userName;
    private String headImg;
    private String troopId;
    private String lineId;
    private double lat;
    private double lng;
    private int sort;
    /**
     * The user, troop or line name, as the action says.
     */
    public String name;
    private String roomId;
    private String gameRoomId;
    private String playerId;
    private int gameType;
    private int progress;
    private int maxNumber;
    private int gameNumber;
    private int timeSpan;
    private String spotId;
    private String myGradeUrl;
    private String gradeUrl;
    private List<TeamMemberPositionEntity> playerPositionList;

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

    public String getTroopId() {
        return troopId;
    }

    public void setTroopId(String troopId) {
        this.troopId = troopId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    public void setPlayerPositionList(List<TeamMemberPositionEntity> playerPositionList) {
        this.playerPositionList = playerPositionList;
    }
}
