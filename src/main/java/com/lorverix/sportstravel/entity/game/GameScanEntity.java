/*
 * Bundles the parameters of a scan into one object: user, room, spot, line and target identifiers,
 * a position and distance, a clue image and a puzzle image path, plus int flags for location,
 * audio, debug, scan help and AR. All fields are private, so access goes only through the
 * getter/setter pairs, which store and return values unchanged. Every field is a String, double or
 * int, so a whole instance can be written and read back with Java serialization.
 */
package com.lorverix.sportstravel.entity.game;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written under the earlier shape then fail to
 * deserialize.
 */
public class GameScanEntity implements Serializable {

    private String uid;
    private String roomId;
    private String spotId;
    private double lat;
    private double lng;
    /**
     * distance is an int, and its unit is not stated here. A fractional value must be rounded or
     * truncated by the caller before it is passed to setDistance.
     */
    private int distance;
    private String skin;
    private String lineId;
    private String clueImage;
    /**
     * isReplay and every other int flag below accept any int. No check limits them to 0 or 1.
     */
    private int isReplay;
    //    针对解谜活动，需要传递的参数
    private String targetId;
    //    除了游戏目标之外的时间，秒为单位
    private int overTime;
    //    定位功能是否打开 0:关 1:开
    private int locationFlag;
    //    形式(0:定位到站点、模板1) 1、决策树(定位到答案、模板2)
    private int actType;
//扫码成功后的任务类型 0 无任务 1 选择 2 收集 3问答 4 局部放大
    private int checkPointTaskType;
//用来存储拼图时 合成的图片路径
    private String unityImage;


//    背景音乐开关
    private int musicFlag;
//    音效开关
    private int soundFlag;
//    文字语音开关
    private int wordSoundFlag;
//    是否调试
    private int isDebug;
//    是否显示扫码帮助页面
    private int showScanHelp;
//    AR开关
    private int arOpen;

    /**
     * Each getter returns the stored value as it is. String fields return null until set, and
     * numeric fields return 0 or 0.0.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getClueImage() {
        return clueImage;
    }

    public void setClueImage(String clueImage) {
        this.clueImage = clueImage;
    }

    public int getIsReplay() {
        return isReplay;
    }

    public void setIsReplay(int isReplay) {
        this.isReplay = isReplay;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    /**
     * A new instance reads 0 here, which the field comment defines as location off. Location stays
     * off until setLocationFlag(1) is called.
     */
    public int getLocationFlag() {
        return locationFlag;
    }

    public void setLocationFlag(int locationFlag) {
        this.locationFlag = locationFlag;
    }

    /**
     * An unset actType reads 0, which the field comment maps to the first form, locating to a
     * station with template 1.
     */
    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    /**
     * An unset value reads 0, which the field comment defines as no task after a successful scan.
     * Types 1–4 apply only once they are set explicitly.
     */
    public int getCheckPointTaskType() {
        return checkPointTaskType;
    }

    public void setCheckPointTaskType(int checkPointTaskType) {
        this.checkPointTaskType = checkPointTaskType;
    }

    /**
     * This is null until set. It holds the combined image path for a puzzle, as noted on the
     * field.
     */
    public String getUnityImage() {
        return unityImage;
    }

    public void setUnityImage(String unityImage) {
        this.unityImage = unityImage;
    }

    /**
     * musicFlag, soundFlag and wordSoundFlag are separate ints, each defaulting to 0. Setting one
     * does not change the others.
     */
    public int getMusicFlag() {
        return musicFlag;
    }

    public void setMusicFlag(int musicFlag) {
        this.musicFlag = musicFlag;
    }

    public int getSoundFlag() {
        return soundFlag;
    }

    public void setSoundFlag(int soundFlag) {
        this.soundFlag = soundFlag;
    }

    public int getWordSoundFlag() {
        return wordSoundFlag;
    }

    public void setWordSoundFlag(int wordSoundFlag) {
        this.wordSoundFlag = wordSoundFlag;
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

    public int getArOpen() {
        return arOpen;
    }

    public void setArOpen(int arOpen) {
        this.arOpen = arOpen;
    }
}
