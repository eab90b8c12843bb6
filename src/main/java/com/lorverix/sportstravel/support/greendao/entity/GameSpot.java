package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Spot passed in an old-style game.
 */
@Entity
public class GameSpot {
    @Id
    private Long id;
    private String uid;
    private String roomId;
    private String spotId;
    private long createTime;

    @Generated(hash = 477386524)
    public GameSpot(Long id, String uid, String roomId, String spotId,
            long createTime) {
        this.id = id;
        this.uid = uid;
        this.roomId = roomId;
        this.spotId = spotId;
        this.createTime = createTime;
    }

    @Generated(hash = -683382099)
    public GameSpot() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSpotId() {
        return this.spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
