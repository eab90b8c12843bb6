/*
 * Holds one team's settings as sixteen plain fields: eight boolean switches, seven int flags and
 * one skin string. Each field has its own getter and setter, with no checks and no links between
 * fields. Nothing here gives meaning to the int values, so any int is stored as passed. Unset
 * fields keep Java defaults: false, 0, and null for skin. The class is Serializable and has no
 * transient field, so Java serialization writes every field.
 */
package com.lorverix.sportstravel.entity.dx;

import java.io.Serializable;

public class DxTeamSettingEntity implements Serializable {
    /**
     * Fields have package access, so classes in this package can read or change them without going
     * through the setters.
     */
    boolean mapSwitch;
    String skin;
    boolean orderProcess;
    /**
     * An int, not a boolean, so 0 is both the unset value and any value a caller sets explicitly
     * as 0.
     */
    int showScanHelp;
    boolean cardEnable;
    /**
     * The four *Flag fields are ints; this class fixes no set of allowed values, and an unset flag
     * reads 0.
     */
    int musicFlag;
    int soundFlag;
    int wordFlag;
    int positionFlag;
    boolean voiceEnable;
    boolean orientationEnable;
    /**
     * The field is named isCloud, but its accessors are isCloud() and setCloud(), so JavaBeans
     * introspection sees a property called cloud.
     */
    boolean isCloud;
    boolean openNext;
    boolean openRanking;
    int orderMode;
    /**
     * An int despite the is prefix; because its getter is getIsOpenUpload, the bean property keeps
     * the name isOpenUpload, unlike cloud above.
     */
    int isOpenUpload;

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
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
        return orderProcess;
    }

    public void setOrderProcess(boolean orderProcess) {
        this.orderProcess = orderProcess;
    }

    public boolean isCardEnable() {
        return cardEnable;
    }

    public void setCardEnable(boolean cardEnable) {
        this.cardEnable = cardEnable;
    }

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

    public int getWordFlag() {
        return wordFlag;
    }

    public void setWordFlag(int wordFlag) {
        this.wordFlag = wordFlag;
    }

    public int getPositionFlag() {
        return positionFlag;
    }

    public void setPositionFlag(int positionFlag) {
        this.positionFlag = positionFlag;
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

    public boolean isCloud() {
        return isCloud;
    }

    public void setCloud(boolean cloud) {
        isCloud = cloud;
    }

    public boolean isOpenNext() {
        return openNext;
    }

    public void setOpenNext(boolean openNext) {
        this.openNext = openNext;
    }

    public boolean isOpenRanking() {
        return openRanking;
    }

    public void setOpenRanking(boolean openRanking) {
        this.openRanking = openRanking;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public int getIsOpenUpload() {
        return isOpenUpload;
    }

    public void setIsOpenUpload(int isOpenUpload) {
        this.isOpenUpload = isOpenUpload;
    }
}
