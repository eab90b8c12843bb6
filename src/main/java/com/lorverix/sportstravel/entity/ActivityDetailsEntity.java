/*
 * Carries the details of one activity, namely identifiers, display text and pictures, many feature
 * switches and its list of lines. It does so through plain fields with getters and setters and no
 * logic or validation. The flags described by numeric codes in their comments are stored either as
 * ints (the raw code) or as booleans (two states only), depending on the field.
 */
package com.lorverix.sportstravel.entity;

import java.util.List;

public class ActivityDetailsEntity {

    /**
     * The fields from aid to contentPicUrlList are public, so callers can read or write them
     * directly as well as through the accessors below.
     */
    public String aid;
    /**
     * actType and type are raw ints; this class defines no constants for their values.
     */
    public int actType;

    public String sid;
    public String sName;
    public String name;
    public int type;
    public String picture;
    public String minPicture;
    public String content;
    public String skin;
    public String shareContent;
    public List<String> contentPicUrlList;

    int location;//0：没司行点；1：司行点在开始打卡点
    /**
     * 是否开启额头拍单
     */
    boolean isOpenForeHead;
    /**
     * 是否开启下一关功能
     */
    boolean isOpenNext;
    /**
     * 是否有动态路线
     */
    boolean isCloud;

    /**
     * 活动额头
     */
    GameForeheadEntity gameForeheadEntity;

    /**
     * 是否开启AR功能
     */
    int openAr;

    /**
     * 乐动控制地图开关 1打开 2关闭
     */
    boolean mapSwitch;

    /**
     * 当前乐动定位模式 1GPS 2网络定位
     */
    int positionFlag;

    /**
     * 是否流程单
     */
    boolean isOrderProcess;

    /**
     * 是否有声音开关 1、打开声音 2、关闭声音
     */
    boolean voiceEnable;

    /**
     * 活动指南针是否开启活动字段，0  不开启  1: 开启
     */
    boolean orientationEnable;

    /**
     * 主题牌子
     */
    boolean isCardEnable;

    /**
     * "gameMusicFlag":1,//1打开背景音乐 2：关闭背景音乐
     */
    int gameMusicFlag;

    /**
     * "gameSoundFlag":1,//1打开打卡识别声音 2：关闭打卡识别声音"
     */
    int gameSoundFlag;

    /**
     * "gameWordFlag:1,//1 主题牌子 2:抽奖程序",
     */
    int gameWordFlag;
    /**
     * "showScanHelp":1//1打开扫描帮助 2：关闭扫描帮助
     */
    int showScanHelp;

    /**
     * 是否是抽奖活动 1-是 0-否
     */
    boolean isLuckDraw;

    /**
     * 乐动模式下 是否隐藏打卡点的括号 1-隐藏 0-正常
     */
    boolean isDxCheckSpotHide;

    /**
     * 乐动模式下 是否隐藏当前打卡点的打卡范围圈 1-隐藏 0-正常
     */
    boolean isDxCurrentCheckSpotHide;

    /**
     * 是否有权参与活动
     */
    boolean isActAuth = false;

    /**
     * Null until set. The getter returns the stored list itself, so changes a caller makes to it
     * are seen through this entity.
     */
    List<ActivityLineEntity> activityLineList;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * The accessor names follow the field sName literally, giving getsName and setsName.
     */
    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getMinPicture() {
        return minPicture;
    }

    public void setMinPicture(String minPicture) {
        this.minPicture = minPicture;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public List<String> getContentPicUrlList() {
        return contentPicUrlList;
    }

    public void setContentPicUrlList(List<String> contentPicUrlList) {
        this.contentPicUrlList = contentPicUrlList;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Boolean fields named with an "is" prefix pair a getter of the same name with a setter that
     * drops the prefix, for example isLuckDraw() with setLuckDraw(). Under JavaBeans naming the
     * property is therefore luckDraw.
     */
    public boolean isLuckDraw() {
        return isLuckDraw;
    }

    public void setLuckDraw(boolean luckDraw) {
        isLuckDraw = luckDraw;
    }

    public boolean isDxCheckSpotHide() {
        return isDxCheckSpotHide;
    }

    public void setDxCheckSpotHide(boolean dxCheckSpotHide) {
        isDxCheckSpotHide = dxCheckSpotHide;
    }

    public boolean isDxCurrentCheckSpotHide() {
        return isDxCurrentCheckSpotHide;
    }

    public void setDxCurrentCheckSpotHide(boolean dxCurrentCheckSpotHide) {
        isDxCurrentCheckSpotHide = dxCurrentCheckSpotHide;
    }

    public int getGameMusicFlag() {
        return gameMusicFlag;
    }

    public void setGameMusicFlag(int gameMusicFlag) {
        this.gameMusicFlag = gameMusicFlag;
    }

    public int getGameSoundFlag() {
        return gameSoundFlag;
    }

    public void setGameSoundFlag(int gameSoundFlag) {
        this.gameSoundFlag = gameSoundFlag;
    }

    public int getGameWordFlag() {
        return gameWordFlag;
    }

    public void setGameWordFlag(int gameWordFlag) {
        this.gameWordFlag = gameWordFlag;
    }

    public int getShowScanHelp() {
        return showScanHelp;
    }

    public void setShowScanHelp(int showScanHelp) {
        this.showScanHelp = showScanHelp;
    }

    /**
     * Returns the field's initial false unless setActAuth has been called.
     */
    public boolean isActAuth() {
        return isActAuth;
    }

    public void setActAuth(boolean actAuth) {
        isActAuth = actAuth;
    }

    public boolean isMapSwitch() {
        return mapSwitch;
    }

    public void setMapSwitch(boolean mapSwitch) {
        this.mapSwitch = mapSwitch;
    }

    public int getPositionFlag() {
        return positionFlag;
    }

    public void setPositionFlag(int positionFlag) {
        this.positionFlag = positionFlag;
    }

    public boolean isOrderProcess() {
        return isOrderProcess;
    }

    public void setOrderProcess(boolean orderProcess) {
        isOrderProcess = orderProcess;
    }

    public boolean isVoiceEnable() {
        return voiceEnable;
    }

    public void setVoiceEnable(boolean voiceEnable) {
        this.voiceEnable = voiceEnable;
    }

    public boolean isOrientationEnable() {
        return orientationEnable;
    }

    public void setOrientationEnable(boolean orientationEnable) {
        this.orientationEnable = orientationEnable;
    }

    public boolean isCardEnable() {
        return isCardEnable;
    }

    public void setCardEnable(boolean cardEnable) {
        isCardEnable = cardEnable;
    }

    public GameForeheadEntity getGameForeheadEntity() {
        return gameForeheadEntity;
    }

    public void setGameForeheadEntity(GameForeheadEntity gameForeheadEntity) {
        this.gameForeheadEntity = gameForeheadEntity;
    }

    public boolean isOpenForeHead() {
        return isOpenForeHead;
    }

    public void setOpenForeHead(boolean openForeHead) {
        isOpenForeHead = openForeHead;
    }

    /**
     * Returns the raw code described on the field, with no range check; the setter accepts any
     * int.
     */
    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getOpenAr() {
        return openAr;
    }

    public void setOpenAr(int openAr) {
        this.openAr = openAr;
    }

    public List<ActivityLineEntity> getActivityLineList() {
        return activityLineList;
    }

    public void setActivityLineList(List<ActivityLineEntity> activityLineList) {
        this.activityLineList = activityLineList;
    }

    public boolean isCloud() {
        return isCloud;
    }

    public void setCloud(boolean cloud) {
        isCloud = cloud;
    }

    public boolean isOpenNext() {
        return isOpenNext;
    }

    public void setOpenNext(boolean openNext) {
        isOpenNext = openNext;
    }
}
