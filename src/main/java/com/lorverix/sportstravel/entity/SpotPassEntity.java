/*
 * Records one game pass at a spot: spot and game ids, game type, accuracy and score, plus a flag
 * for whether the record has been synchronized with the server.
 */
package com.lorverix.sportstravel.entity;

public class SpotPassEntity  {

    private String spotId;
    /**
     * Type, accuracy and score are all kept as strings, so any numeric use needs parsing by the
     * caller.
     */
    private String gameType;
    private String accuracy;
    private String gameId;
    private String gameScore;

    /**服务器是否已同步*/
    private boolean serverSynchronized = false;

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

    public boolean isServerSynchronized() {
        return serverSynchronized;
    }

    /**
     * The flag starts false on construction and only this setter changes it.
     */
    public void setServerSynchronized(boolean serverSynchronized) {
        this.serverSynchronized = serverSynchronized;
    }
}
