/*
 * A plain data holder shared by two reply paths, with a getter and setter per field and no logic.
 * Each path sets only the fields it carries. The remaining fields keep their defaults: null for
 * the lists and totalScore, and 0 for the ints.
 */
package com.lorverix.sportstravel.entity.dx;

import com.lorverix.sportstravel.app.dx.entity.DxGameMessageEntity;
import com.lorverix.sportstravel.entity.card.CardEntity;
import java.util.List;

/**
 * Result of passing a step or check point: from DirectionalGame/passCustoms (cards and tools)
 * or from the team WebSocket (SynStep, GameSpotInfo: updated check points, tools, score, room status
 * and system messages). status is set to 1 locally on success.
 */
public class DxPassResultEntity {
    /**
     * checkPointId and stepId are 0 when not set, so here a 0 cannot be told apart from a missing
     * id.
     */
    private int checkPointId;
    private int stepId;
    private int status;
    /**
     * Any of these lists may be null when the path that built this result does not carry it, so
     * check before iterating.
     */
    private List<CardEntity> cardList;
    private List<DxToolsEntity> toolsList;
    private List<DxCheckPointUpdateEntity> checkPointUpdateList;
    /**
     * The score is kept as a string, not a number, so parse it before doing arithmetic with it.
     */
    private String totalScore;
    /**
     * The room status as sent. It is 0 when the result did not come from a path that sets it.
     */
    private int roomStatus;
    private List<DxGameMessageEntity> messageList;

    public int getCheckPointId() {
        return checkPointId;
    }

    public void setCheckPointId(int checkPointId) {
        this.checkPointId = checkPointId;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CardEntity> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardEntity> cardList) {
        this.cardList = cardList;
    }

    public List<DxToolsEntity> getToolsList() {
        return toolsList;
    }

    public void setToolsList(List<DxToolsEntity> toolsList) {
        this.toolsList = toolsList;
    }

    public List<DxCheckPointUpdateEntity> getCheckPointUpdateList() {
        return checkPointUpdateList;
    }

    public void setCheckPointUpdateList(List<DxCheckPointUpdateEntity> checkPointUpdateList) {
        this.checkPointUpdateList = checkPointUpdateList;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public List<DxGameMessageEntity> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<DxGameMessageEntity> messageList) {
        this.messageList = messageList;
    }
}
