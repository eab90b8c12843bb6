/*
 * Holds one room's settings: a nullable Long id, a nullable Long createTime, and a mix of strings
 * and int flags or codes, each with a getter and setter. No method reads across fields. Values go
 * in through the 28-argument constructor in declared field order, or one setter at a time after
 * the no-arg constructor.
 */
package com.lorverix.sportstravel.support.greendao.entity.dx;

public class DxRoom {
    /**
     * Two int codes that both equal 1. The class itself compares neither against any field.
     */
    public final static int TYPE_ROOM_TEAM = 1;
    public final static int TYPE_ROOM_SETTING_CLOSE = 1;

    /**
     * Boxed so it can be null when no key has been assigned. Unlike id, the other fields have no
     * modifier and are package-private, so classes in this package may read or change them without
     * the setters.
     */
    private Long id;
    String uid;
    String actId;
    int actType;
    /**
     * Held as an int, whereas the DX_POINT_SCORE table keeps its roomId as TEXT, so matching the
     * two needs a conversion.
     */
    int roomId;
    int playerId;
    String lineId;
    String nickName;
    String skin;
    /**
     * Flag-like fields such as this one are ints rather than booleans. Any int is stored as given,
     * and the no-arg constructor leaves each at 0.
     */
    int isDebug;
    int showScanHelp;
    int mapSwitch;
    int orderProcess;
    /**
     * The only boxed field besides id, so it may be null. In that case, unboxing the result of
     * getCreateTime into a long throws NullPointerException.
     */
    Long createTime;
    int isCardEnable;
    int closeType;
    int teamType;
    int memberType;
    String troopsId;
    String troopsName;
    String shareContent;
    String shareBtnText;
    String jsonPath;
    int orderMode;
    int showSetting;
    String teamCode;
    String jsonUrl;
    int isOpenUpload;

    public int getIsOpenUpload() {
        return isOpenUpload;
    }

    public void setIsOpenUpload(int isOpenUpload) {
        this.isOpenUpload = isOpenUpload;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public int getShowSetting() {
        return showSetting;
    }

    public void setShowSetting(int showSetting) {
        this.showSetting = showSetting;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getShareBtnText() {
        return shareBtnText;
    }

    public void setShareBtnText(String shareBtnText) {
        this.shareBtnText = shareBtnText;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getTroopsName() {
        return troopsName;
    }

    public void setTroopsName(String troopsName) {
        this.troopsName = troopsName;
    }

    public String getTroopsId() {
        return troopsId;
    }

    public void setTroopsId(String troopsId) {
        this.troopsId = troopsId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public int getIsCardEnable() {
        return isCardEnable;
    }

    public void setIsCardEnable(int isCardEnable) {
        this.isCardEnable = isCardEnable;
    }

    /**
     * Returns the boxed value unchanged, so callers must handle null before doing arithmetic or
     * comparisons.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getOrderProcess() {
        return orderProcess;
    }

    public void setOrderProcess(int orderProcess) {
        this.orderProcess = orderProcess;
    }

    public int getMapSwitch() {
        return mapSwitch;
    }

    public void setMapSwitch(int mapSwitch) {
        this.mapSwitch = mapSwitch;
    }

    public int getShowScanHelp() {
        return showScanHelp;
    }

    public void setShowScanHelp(int showScanHelp) {
        this.showScanHelp = showScanHelp;
    }

    public int getIsDebug() {
        return isDebug;
    }

    public void setIsDebug(int isDebug) {
        this.isDebug = isDebug;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * A null result means no key is set. The class never assigns one itself.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order. Runs of same-type parameters, such as isDebug,
     * showScanHelp, mapSwitch and orderProcess, still compile when swapped, so a misplaced
     * argument is silently stored in the wrong field. The same goes for adjacent String parameters
     * such as troopsId, troopsName, shareContent and shareBtnText.
     */
    public DxRoom(Long id, String uid, String actId, int actType, int roomId, int playerId, String lineId,
            String nickName, String skin, int isDebug, int showScanHelp, int mapSwitch, int orderProcess,
            Long createTime, int isCardEnable, int closeType, int teamType, int memberType, String troopsId,
            String troopsName, String shareContent, String shareBtnText, String jsonPath, int orderMode,
            int showSetting, String teamCode, String jsonUrl, int isOpenUpload) {
        this.id = id;
        this.uid = uid;
        this.actId = actId;
        this.actType = actType;
        this.roomId = roomId;
        this.playerId = playerId;
        this.lineId = lineId;
        this.nickName = nickName;
        this.skin = skin;
        this.isDebug = isDebug;
        this.showScanHelp = showScanHelp;
        this.mapSwitch = mapSwitch;
        this.orderProcess = orderProcess;
        this.createTime = createTime;
        this.isCardEnable = isCardEnable;
        this.closeType = closeType;
        this.teamType = teamType;
        this.memberType = memberType;
        this.troopsId = troopsId;
        this.troopsName = troopsName;
        this.shareContent = shareContent;
        this.shareBtnText = shareBtnText;
        this.jsonPath = jsonPath;
        this.orderMode = orderMode;
        this.showSetting = showSetting;
        this.teamCode = teamCode;
        this.jsonUrl = jsonUrl;
        this.isOpenUpload = isOpenUpload;
    }

    /**
     * Leaves every String and both Long fields null and every int at 0 until setters run.
     */
    public DxRoom() {
    }

}
