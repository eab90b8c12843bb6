/*
 * Describes one line (route) of an activity, with its owning activity's id, type, name and skin,
 * plus the line's totals, image, intro and display flags. It does this through plain fields and
 * accessors. It is Serializable, so instances can be passed whole through Java serialization.
 */
package com.lorverix.sportstravel.entity;

import java.io.Serializable;

public class ActivityLineEntity implements Serializable {

    /**
     * All fields are package-private without initializers, so Strings start null, ints start 0 and
     * booleans start false.
     */
    String actId;

    int actType;

    String skin;

    String actName;

    String lineId;

    String name;

    /**
     * calorie, totalMile and totalReward are kept as Strings while totalTime is an int. Callers
     * must parse the string totals themselves before doing any arithmetic on them.
     */
    String calorie;

    String lineImg;

    String sceneName;

    String totalMile;

    int totalTime;

    String totalReward;

    String lineIntro;

    /**
     * Stored as a boolean with no comment of its own; isLuckDraw() and setLuckDraw() are its
     * accessors.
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
     * 是否展示扫描帮助
     */
    int showScanHelp;

    /**
     * Every accessor below only reads or writes its field; nothing is validated or copied.
     */
    public String getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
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

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getLineImg() {
        return lineImg;
    }

    public void setLineImg(String lineImg) {
        this.lineImg = lineImg;
    }

    public String getTotalMile() {
        return totalMile;
    }

    public void setTotalMile(String totalMile) {
        this.totalMile = totalMile;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getLineIntro() {
        return lineIntro;
    }

    public void setLineIntro(String lineIntro) {
        this.lineIntro = lineIntro;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    /**
     * sceneName has no field comment and, like the other Strings, is null until its setter runs.
     */
    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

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

    public int getShowScanHelp() {
        return showScanHelp;
    }

    public void setShowScanHelp(int showScanHelp) {
        this.showScanHelp = showScanHelp;
    }
}
