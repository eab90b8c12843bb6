package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Checkpoint progress reported by the server (room, line spot, status).
 */
@Entity
public class CheckPointRecord {
    @Id
    private Long id;
    private int roomId;
    private int checkPointId;
    private int status;

    @Generated(hash = 457335121)
    public CheckPointRecord(Long id, int roomId, int checkPointId, int status) {
        this.id = id;
        this.roomId = roomId;
        this.checkPointId = checkPointId;
        this.status = status;
    }

    @Generated(hash = 1242332390)
    public CheckPointRecord() {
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

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
