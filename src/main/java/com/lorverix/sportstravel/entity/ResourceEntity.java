/*
 * Describes a package for an activity: an integer version with URLs for a full and an incremental
 * package, plus back id and skin strings, all passed through plain accessors.
 */
package com.lorverix.sportstravel.entity;

public class ResourceEntity {
    /**
     * Fields have package access, so code in this package can bypass the accessors; UpgradeEntity
     * declares the same fields and accessors.
     */
    String backId;
    String actId;
    int version;
    String fullPacketUrl;
    String incrementPacketUrl;
    String skin;

    public String getBackId() {
        return backId;
    }

    public void setBackId(String backId) {
        this.backId = backId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getFullPacketUrl() {
        return fullPacketUrl;
    }

    public void setFullPacketUrl(String fullPacketUrl) {
        this.fullPacketUrl = fullPacketUrl;
    }

    public String getIncrementPacketUrl() {
        return incrementPacketUrl;
    }

    public void setIncrementPacketUrl(String incrementPacketUrl) {
        this.incrementPacketUrl = incrementPacketUrl;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }
}
