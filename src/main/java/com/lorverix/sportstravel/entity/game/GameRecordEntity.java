/*
 * Holds one record as plain private fields behind getters and setters, with no logic, checks or
 * defaults beyond Java's: strings start null and actType starts at 0. Every value except actType
 * is kept as a String, including numeric-looking ones like gold and calorie, so the class never
 * parses or validates them.
 */
package com.lorverix.sportstravel.entity.game;

/**
 * One finished game in the user's record list (Activity/getDocumentary).
 */
public class GameRecordEntity {
    private String name;
    private String date;
    private String picture;
    /**
     * gold is kept as text, so code that adds or compares gold amounts must parse it first and
     * handle a null or non-numeric value.
     */
    private String gold;
    private String infoUrl;
    private String shareUrl;
    /**
     * calorie is also text and is never converted here, so any sum or comparison needs a parse
     * first.
     */
    private String calorie;
    private String scene;
    private String share;
    private String nickName;
    /**
     * actId and lineId are Strings, the same type RoomEntity uses for them, so they can be copied
     * across without conversion.
     */
    private String actId;
    /**
     * actType is the only primitive field, so a record never given one reports 0 rather than null.
     */
    private int actType;
    private String lineId;
    private String shareTitle;
    private String shareBtnText;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareBtnText() {
        return shareBtnText;
    }

    public void setShareBtnText(String shareBtnText) {
        this.shareBtnText = shareBtnText;
    }
}
