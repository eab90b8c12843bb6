package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Map module completed in a game room.
 */
@Entity
public class DxMapModule {
    @Id
    private Long id;
    private int roomId;
    private int moduleGroupId;
    private int moduleId;
    private String actId;
    private String lineId;

    @Generated(hash = -852985866)
    public DxMapModule(Long id, int roomId, int moduleGroupId, int moduleId,
            String actId, String lineId) {
        this.id = id;
        this.roomId = roomId;
        this.moduleGroupId = moduleGroupId;
        this.moduleId = moduleId;
        this.actId = actId;
        this.lineId = lineId;
    }

    @Generated(hash = -1933258032)
    public DxMapModule() {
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

    public int getModuleGroupId() {
        return this.moduleGroupId;
    }

    public void setModuleGroupId(int moduleGroupId) {
        this.moduleGroupId = moduleGroupId;
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getActId() {
        return this.actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getLineId() {
        return this.lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

}
