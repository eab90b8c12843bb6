package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Status of a module group in a game room.
 */
@Entity
public class DxModuleGroup {
    @Id
    private Long id;
    private String actId;
    private int roomId;
    private int moduleGroupId;
    private int status;
    private String lineId;

    @Generated(hash = -1774110219)
    public DxModuleGroup(Long id, String actId, int roomId, int moduleGroupId,
            int status, String lineId) {
        this.id = id;
        this.actId = actId;
        this.roomId = roomId;
        this.moduleGroupId = moduleGroupId;
        this.status = status;
        this.lineId = lineId;
    }

    @Generated(hash = -1900604115)
    public DxModuleGroup() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActId() {
        return this.actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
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

    public String getLineId() {
        return this.lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

}
