/*
 * Holds the session settings for one player in a room as plain fields with accessors: identity and
 * team data, third-party values, display switches and resource locations. It implements
 * Serializable, and every field is a String, int or boolean, so standard Java serialization writes
 * all of them, private ones included. No method validates or derives anything, so unset Strings
 * stay null and unset numbers and flags stay 0 or false.
 */
package com.lorverix.sportstravel.entity.dx;

import java.io.Serializable;

public class DxRoomEntity implements Serializable {

    String uid; //第三方用户ID
    String actId; //第三方活动ID
    /**
     * The third-party values, including uid, actId, actType, teamName, memberType, troopsId, the
     * share strings and jsonPath, are stored as given; no method checks or combines them.
     */
    int actType;//第三方操作行为

    String lineId; //线路id
    String skin; //皮肤
    String nickName; //昵称
    /**
     * teamType, showType and memberType are ints with no constants in this class, so the code that
     * reads them sets their meaning; each starts at 0.
     */
    int teamType;//队伍标识
    int showType;//小标题的显示方式
    String teamName;//第三方队伍名称
    int memberType;//第三方队内身份属性
    String troopsId;//第三方行军队伍信息
    private String shareContent;//第三方提供的分享内容
    private String shareBtnText;//第三方提供的按钮文字描述
    private String jsonPath;//第三方提供的jsonPath

    /**
     * orderMode and isOrderProcess are separate fields; setting one never updates the other, so
     * code that reads only one sees only that value.
     */
    private int orderMode;//排序模式

    /**
     * playerId and roomId default to 0 and are not checked, so 0 alone cannot tell an unset id
     * from a real one.
     */
    int playerId;
    int roomId;

    /**
     * The accessors isCardEnable/setCardEnable, like isOrderProcess/setOrderProcess, name the bean
     * properties cardEnable and orderProcess, which differ from the field names; those setters
     * assign without this because their parameters have the shorter names.
     */
    boolean isCardEnable;  //翻牌关卡是否打开

    /**
     * isDebug, showScanHelp, showSetting and isOpenUpload are ints, not booleans, while mapSwitch
     * is a boolean; none has constants here, and each starts at 0 or false.
     */
    int isDebug; // 是否调试线路
    int showScanHelp; //是否显示扫描描述
    boolean mapSwitch;//加载第三方地图开关
    boolean isOrderProcess;// false 随便点  true 顺序进行
    private int showSetting; // 是否显示设置面板

    String teamCode; //队伍码

    /**
     * jsonUrl and jsonPath are two independent strings; neither is built from the other, and both
     * stay null until set.
     */
    private String jsonUrl; //静态资源的路径
    private int isOpenUpload; //是否开启上传

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public int getIsDebug() {
        return isDebug;
    }

    public void setIsDebug(int isDebug) {
        this.isDebug = isDebug;
    }

    public int getShowScanHelp() {
        return showScanHelp;
    }

    public void setShowScanHelp(int showScanHelp) {
        this.showScanHelp = showScanHelp;
    }

    public boolean isMapSwitch() {
        return mapSwitch;
    }

    public void setMapSwitch(boolean mapSwitch) {
        this.mapSwitch = mapSwitch;
    }

    public boolean isOrderProcess() {
        return isOrderProcess;
    }

    public void setOrderProcess(boolean orderProcess) {
        isOrderProcess = orderProcess;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public boolean isCardEnable() {
        return isCardEnable;
    }

    public void setCardEnable(boolean cardEnable) {
        isCardEnable = cardEnable;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getTroopsId() {
        return troopsId;
    }

    public void setTroopsId(String troopsId) {
        this.troopsId = troopsId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareBtnText() {
        return shareBtnText;
    }

    public void setShareBtnText(String shareBtnText) {
        this.shareBtnText = shareBtnText;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public int getShowSetting() {
        return showSetting;
    }

    public void setShowSetting(int showSetting) {
        this.showSetting = showSetting;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public int getIsOpenUpload() {
        return isOpenUpload;
    }

    public void setIsOpenUpload(int isOpenUpload) {
        this.isOpenUpload = isOpenUpload;
    }
}
