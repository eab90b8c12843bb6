package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Step progress reported by the server (room, line spot, step, status).
 */
@Entity
public class StepRecord {
    @Id
    private Long id;
    private int roomId;
    private int checkPointId;
    private int stepId;
    private int status;

    @Generated(hash = 646674674)
    public StepRecord(Long id, int roomId, int checkPointId, int stepId,
            int status) {
        this.id = id;
        this.roomId = roomId;
        this.checkPointId = checkPointId;
        this.stepId = stepId;
        this.status = status;
    }

    @Generated(hash = 244399552)
    public StepRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getCheckPointId() {
        return this.checkPointId;
    }

    public void setCheckPointId(int checkPointId) {
        this.checkPointId = checkPointId;
    }

    public int getStepId() {
        return this.stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
