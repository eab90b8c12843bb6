/*
 * Carries a room's ids, display names and flags as one Serializable object, so the whole set can
 * travel between screens in a single extra. It holds state only: every field is private with a
 * plain getter and setter, nothing is computed and no setter validates. Java serialization writes
 * every non-transient field, so each field added here must itself be serializable; the current
 * ones are all Strings or primitives.
 */
package com.lorverix.sportstravel.entity.game;

import java.io.Serializable;

/**
 * A room of the old game (Room/createRoom) together with what the game screen needs to show it:
 * activity, line, skin, nickname and the flags copied from the line. Passed to the game screens as
 * the Serializable extra "roomentity"/"room".
 */
public class RoomEntity implements Serializable {
    /**
     * A fixed UID stops Java serialization from computing one from the class shape; without it,
     * changing the fields would make reading an object written under the old shape throw
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String roomId;
    private String playerId;
    private String actId;
    private int actType;
    private String actName;
    private String lineName;
    private String lineId;
    private String sceneName;
    private String skinName;
    private String nickName;
    /**
     * goldCount starts at 0 and has no bound check.
     */
    private int goldCount;
    /**
     * isRePlay, isDebug and showScanHelp are ints rather than booleans, so callers must compare
     * them with a value instead of testing them directly; unset, they read 0.
     */
    private int isRePlay;
    private int isDebug;
    private int showScanHelp;
    /**
     * luckDraw and the two dx flags are booleans, so a room built without them reads false for
     * each.
     */
    private boolean luckDraw;
    private boolean dxCheckSpotHide;
    private boolean dxCurrentCheckSpotHide;
    /**
     * videoPath is null until set, and nothing here checks that the path exists.
     */
    private String videoPath;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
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

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSkinName() {
        return skinName;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public int getIsRePlay() {
        return isRePlay;
    }

    public void setIsRePlay(int isRePlay) {
        this.isRePlay = isRePlay;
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

    public boolean isLuckDraw() {
        return luckDraw;
    }

    public void setLuckDraw(boolean luckDraw) {
        this.luckDraw = luckDraw;
    }

    public boolean isDxCheckSpotHide() {
        return dxCheckSpotHide;
    }

    public void setDxCheckSpotHide(boolean dxCheckSpotHide) {
        this.dxCheckSpotHide = dxCheckSpotHide;
    }

    public boolean isDxCurrentCheckSpotHide() {
        return dxCurrentCheckSpotHide;
    }

    public void setDxCurrentCheckSpotHide(boolean dxCurrentCheckSpotHide) {
        this.dxCurrentCheckSpotHide = dxCurrentCheckSpotHide;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
