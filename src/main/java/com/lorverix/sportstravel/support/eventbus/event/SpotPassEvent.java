/*
 * Serializable event that bundles the result of passing a spot. It holds an act type, spot id,
 * game type, accuracy, game id, score and mission task type. Accuracy and score are stored as
 * strings, not numbers. The int fields default to 0 and the strings to null until set.
 */
package com.lorverix.sportstravel.support.eventbus.event;

import java.io.Serializable;

public class SpotPassEvent implements Serializable{

    /**
     * Plain int set through setActType, 0 when the sender never sets it.
     */
    private int actType;
    private String spotId;//景点Id
    private String gameType;//游戏类型
    private String accuracy;//精度
    private String gameId;//游戏Id
    private String gameScore;//游戏分数
    /**
     * Stays 0 unless setMissionTaskType is called, so receivers cannot tell an unset value from an
     * explicit 0.
     */
    private int missionTaskType;

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameScore() {
        return gameScore;
    }

    public void setGameScore(String gameScore) {
        this.gameScore = gameScore;
    }

    public int getMissionTaskType() {
        return missionTaskType;
    }

    public void setMissionTaskType(int missionTaskType) {
        this.missionTaskType = missionTaskType;
    }
}
