package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Score of a checkpoint in a game room.
 */
@Entity
public class DxPointScore {
    @Id
    private Long id;
    private String roomId;
    private String actId;
    private int pointId;
    private String pointScore;
    private String lineId;

    @Generated(hash = 388707703)
    public DxPointScore(Long id, String roomId, String actId, int pointId,
            String pointScore, String lineId) {
        this.id = id;
        this.roomId = roomId;
        this.actId = actId;
        this.pointId = pointId;
        this.pointScore = pointScore;
        this.lineId = lineId;
    }

    @Generated(hash = 468505565)
    public DxPointScore() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getActId() {
        return this.actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getPointId() {
        return this.pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public String getPointScore() {
        return this.pointScore;
    }

    public void setPointScore(String pointScore) {
        this.pointScore = pointScore;
    }

    public String getLineId() {
        return this.lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

}
