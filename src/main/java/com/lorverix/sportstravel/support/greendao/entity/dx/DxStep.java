package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DxStep {
    @Id
    private Long id;

    int roomId;
    int checkpointId;
    int stepId;
    int status;
    int moduleGroupId;
    int moduleCompleteFlag;
    String actId;
    String lineId;
    public String getActId() {
        return this.actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getModuleCompleteFlag() {
        return this.moduleCompleteFlag;
    }

    public void setModuleCompleteFlag(int moduleCompleteFlag) {
        this.moduleCompleteFlag = moduleCompleteFlag;
    }
    public int getModuleGroupId() {
        return this.moduleGroupId;
    }

    public void setModuleGroupId(int moduleGroupId) {
        this.moduleGroupId = moduleGroupId;
    }
    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getStepId() {
        return this.stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public int getCheckpointId() {
        return this.checkpointId;
    }

    public void setCheckpointId(int checkpointId) {
        this.checkpointId = checkpointId;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLineId() {
        return this.lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    @Generated(hash = 2005523641)
    public DxStep(Long id, int roomId, int checkpointId, int stepId, int status,
            int moduleGroupId, int moduleCompleteFlag, String actId,
            String lineId) {
        this.id = id;
        this.roomId = roomId;
        this.checkpointId = checkpointId;
        this.stepId = stepId;
        this.status = status;
        this.moduleGroupId = moduleGroupId;
        this.moduleCompleteFlag = moduleCompleteFlag;
        this.actId = actId;
        this.lineId = lineId;
    }

    @Generated(hash = 522302267)
    public DxStep() {
    }
}
