package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Old-style game in progress, kept so that an interrupted game can be resumed.
 */
@Entity
public class Game {
    @Id
    private Long id;
    private String uid;
    private String roomId;
    private String actId;
    private int actType;
    private String playerId;
    private String nickname;
    private String lineId;
    private String lineName;
    private String skin;
    private int status;
    private Long createTime;
    private int goldCount;
    private int isReplay;
    private int isLuckDraw;
    private int showHelp;
    private int dxCheckSpotHide;
    private int dxCurrentCheckSpotHide;

    @Generated(hash = -602750583)
    public Game(Long id, String uid, String roomId, String actId, int actType,
            String playerId, String nickname, String lineId, String lineName,
            String skin, int status, Long createTime, int goldCount, int isReplay,
            int isLuckDraw, int showHelp, int dxCheckSpotHide,
            int dxCurrentCheckSpotHide) {
        this.id = id;
        this.uid = uid;
        this.roomId = roomId;
        this.actId = actId;
        this.actType = actType;
        this.playerId = playerId;
        this.nickname = nickname;
        this.lineId = lineId;
        this.lineName = lineName;
        this.skin = skin;
        this.status = status;
        this.createTime = createTime;
        this.goldCount = goldCount;
        this.isReplay = isReplay;
        this.isLuckDraw = isLuckDraw;
        this.showHelp = showHelp;
        this.dxCheckSpotHide = dxCheckSpotHide;
        this.dxCurrentCheckSpotHide = dxCurrentCheckSpotHide;
    }

    @Generated(hash = 836959489)
    public Game() {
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

    public String getActId() {
        return this.actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getActType() {
        return this.actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public String getPlayerId() {
        return this.playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLineId() {
        return this.lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return this.lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getSkin() {
        return this.skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getGoldCount() {
        return this.goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public int getIsReplay() {
        return this.isReplay;
    }

    public void setIsReplay(int isReplay) {
        this.isReplay = isReplay;
    }

    public int getIsLuckDraw() {
        return this.isLuckDraw;
    }

    public void setIsLuckDraw(int isLuckDraw) {
        this.isLuckDraw = isLuckDraw;
    }

    public int getShowHelp() {
        return this.showHelp;
    }

    public void setShowHelp(int showHelp) {
        this.showHelp = showHelp;
    }

    public int getDxCheckSpotHide() {
        return this.dxCheckSpotHide;
    }

    public void setDxCheckSpotHide(int dxCheckSpotHide) {
        this.dxCheckSpotHide = dxCheckSpotHide;
    }

    public int getDxCurrentCheckSpotHide() {
        return this.dxCurrentCheckSpotHide;
    }

    public void setDxCurrentCheckSpotHide(int dxCurrentCheckSpotHide) {
        this.dxCurrentCheckSpotHide = dxCurrentCheckSpotHide;
    }

}
