/*
 * Carries the result of a pass attempt at one check-in point: which point it was, which step order
 * was just passed, the ids of the passed steps, a pass flag and a score.
 */
package com.lorverix.sportstravel.entity.dx;

import java.util.List;

/**
 * 打卡点状态更新
 */
public class DxCheckPointUpdateEntity {

    int passOrder;//本次通过的步骤


    int checkPointId;//打卡点id
    List<Integer> passedStepList;//通过的步骤id
    int status;//0：不通过 1：通过
    /**
     * The score is text rather than a number, so a caller that needs arithmetic must parse it and
     * handle text that is not numeric.
     */
    String pointScore;//分数


    public int getPassOrder() {
        return passOrder;
    }

    public void setPassOrder(int passOrder) {
        this.passOrder = passOrder;
    }

    public int getCheckPointId() {
        return checkPointId;
    }

    public void setCheckPointId(int checkPointId) {
        this.checkPointId = checkPointId;
    }

    public List<Integer> getPassedStepList() {
        return passedStepList;
    }

    public void setPassedStepList(List<Integer> passedStepList) {
        this.passedStepList = passedStepList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPointScore() {
        return pointScore;
    }

    public void setPointScore(String pointScore) {
        this.pointScore = pointScore;
    }
}
