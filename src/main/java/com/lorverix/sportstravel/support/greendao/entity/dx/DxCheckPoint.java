package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Local state of a checkpoint in a game room.
 */
@Entity
public class DxCheckPoint {
    @Id
    private Long id;
    private int roomId;
    private int checkpointId;
    private int passNumber;
    private int status;
    private int moduleGroupId;
    private int moduleCompleteFlag;
    private String actId;
    private String nextContent;
    private String nextPic;
    private String lineId;

    @Generated(hash = 626777458)
    public DxCheckPoint(Long id, int roomId, int checkpointId, int passNumber,
            int status, int moduleGroupId, int moduleCompleteFlag, String actId,
            String nextContent, String nextPic, String lineId) {
        this.id = id;
        this.roomId = roomId;
        this.checkpointId = checkpointId;
        this.passNumber = passNumber;
        this.status = status;
        this.moduleGroupId = moduleGroupId;
        this.moduleCompleteFlag = moduleCompleteFlag;
        this.actId = actId;
        this.nextContent = nextContent;
        this.nextPic = nextPic;
        this.lineId = lineId;
    }

    @Generated(hash = 40491515)
    public DxCheckPoint() {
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

    public int getCheckpointId() {
        return this.checkpointId;
    }

    public void setCheckpointId(int checkpointId) {
        this.checkpointId = checkpointId;
    }

    public int getPassNumber() {
        return this.passNumber;
    }

    public void setPassNumber(int passNumber) {
        this.passNumber = passNumber;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getModuleGroupId() {
        return this.moduleGroupId;
    }

    public void setModuleGroupId(int moduleGroupId) {
        this.moduleGroupId = moduleGroupId;
    }

    public int getModuleCompleteFlag() {
        return this.moduleCompleteFlag;
    }

    public void setModuleCompleteFlag(int moduleCompleteFlag) {
        this.moduleCompleteFlag = moduleCompleteFlag;
    }

    public String getActId() {
        return this.actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getNextContent() {
        return this.nextContent;
    }

    public void setNextContent(String nextContent) {
        this.nextContent = nextContent;
    }

    public String getNextPic() {
        return this.nextPic;
    }

    public void setNextPic(String nextPic) {
        this.nextPic = nextPic;
    }

    public String getLineId() {
        return this.lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

}
