package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Tool collected in an old-style game.
 */
@Entity
public class GameTools {
    @Id
    private Long id;
    private int toolsId;
    private int toolsCount;
    private int spotId;
    private String toolsName;
    private String toolsDetails;
    private int toolsType;
    private String toolsPic;
    private int goldCount;
    private String shareUrl;
    private String roomId;
    private String uid;

    @Generated(hash = -2001264975)
    public GameTools(Long id, int toolsId, int toolsCount, int spotId,
            String toolsName, String toolsDetails, int toolsType, String toolsPic,
            int goldCount, String shareUrl, String roomId, String uid) {
        this.id = id;
        this.toolsId = toolsId;
        this.toolsCount = toolsCount;
        this.spotId = spotId;
        this.toolsName = toolsName;
        this.toolsDetails = toolsDetails;
        this.toolsType = toolsType;
        this.toolsPic = toolsPic;
        this.goldCount = goldCount;
        this.shareUrl = shareUrl;
        this.roomId = roomId;
        this.uid = uid;
    }

    @Generated(hash = -713014155)
    public GameTools() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getToolsId() {
        return this.toolsId;
    }

    public void setToolsId(int toolsId) {
        this.toolsId = toolsId;
    }

    public int getToolsCount() {
        return this.toolsCount;
    }

    public void setToolsCount(int toolsCount) {
        this.toolsCount = toolsCount;
    }

    public int getSpotId() {
        return this.spotId;
    }

    public void setSpotId(int spotId) {
        this.spotId = spotId;
    }

    public String getToolsName() {
        return this.toolsName;
    }

    public void setToolsName(String toolsName) {
        this.toolsName = toolsName;
    }

    public String getToolsDetails() {
        return this.toolsDetails;
    }

    public void setToolsDetails(String toolsDetails) {
        this.toolsDetails = toolsDetails;
    }

    public int getToolsType() {
        return this.toolsType;
    }

    public void setToolsType(int toolsType) {
        this.toolsType = toolsType;
    }

    public String getToolsPic() {
        return this.toolsPic;
    }

    public void setToolsPic(String toolsPic) {
        this.toolsPic = toolsPic;
    }

    public int getGoldCount() {
        return this.goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
