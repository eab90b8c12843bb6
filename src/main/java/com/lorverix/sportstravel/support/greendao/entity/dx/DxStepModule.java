package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DxStepModule {
    @Id
    private Long id;
    int roomId;
    int checkpointId;
    int stepId;
    int moduleGroupId;
    int moduleId;
    String actId;
    String lineId;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
    public int getModuleGroupId() {
        return this.moduleGroupId;
    }

    public void setModuleGroupId(int moduleGroupId) {
        this.moduleGroupId = moduleGroupId;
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

    @Generated(hash = 8736020)
    public DxStepModule(Long id, int roomId, int checkpointId, int stepId,
            int moduleGroupId, int moduleId, String actId, String lineId) {
        this.id = id;
        this.roomId = roomId;
        this.checkpointId = checkpointId;
        this.stepId = stepId;
        this.moduleGroupId = moduleGroupId;
        this.moduleId = moduleId;
        this.actId = actId;
        this.lineId = lineId;
    }

    @Generated(hash = 1600438080)
    public DxStepModule() {
    }
}
