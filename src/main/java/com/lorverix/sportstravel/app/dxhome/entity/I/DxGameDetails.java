/*
 * Plain data holder for a game's display and behaviour settings: a skin name, share texts, and a
 * mix of boolean switches and int flags. Each field has its own getter and setter with no logic
 * between them. Nothing here checks values, so any int is accepted as a flag or mode. Every field
 * keeps its Java default (false, 0 or null) until it is set.
 */
package com.lorverix.sportstravel.app.dxhome.entity.I;

public class DxGameDetails {

    private String skin;
    private boolean mapSwitch;
    /**
     * For boolean fields named with an "is" prefix, the accessors reuse or drop that prefix: this
     * field has isOrder() and setOrder(). So the bean property is "order", not "isOrder".
     */
    private boolean isOrder;
    private boolean isCloud;
    private boolean isNext;
    /**
     * This flag is an int rather than a boolean, so it can hold more than two values. No range is
     * enforced, and it starts at 0.
     */
    private int scanHelp;
    private boolean isCard;
    private boolean isVoice;
    private boolean isPosition;
    /**
     * The sound and word flags below are also plain ints with no checks, and each defaults to 0
     * until set.
     */
    private int musicFlag;
    private int smallSoundFlag;
    private int gameWordFlag;
    private int openPosition;

    /**
     * Declared apart from the other fields, with its accessors right after it, but it behaves like
     * the rest.
     */
    private int actType;

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    private boolean isOpenRanking;
    /**
     * These two strings are null until set; the getters return them unchanged, null included.
     */
    private String shareContent;
    private String shareBtnText;

    /**
     * Like the other is-prefixed booleans, this one is reached through isShowReliefView() and
     * setShowReliefView(), and is false by default.
     */
    private boolean isShowReliefView;
    private int orderMode;
    private int wechatLogin;
    private int showSetting;
    /**
     * The underscore stays in the accessor names getEgc_scene and setEgc_scene.
     */
    private String egc_scene;
    /**
     * Int fields with an "is" prefix keep it in their accessors, as in getIsBaseTeam and
     * setIsBaseTeam. The boolean fields drop it in their setters.
     */
    private int isBaseTeam;
    private int isOpenUpload;

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public boolean isMapSwitch() {
        return mapSwitch;
    }

    public void setMapSwitch(boolean mapSwitch) {
        this.mapSwitch = mapSwitch;
    }

    public boolean isOrder() {
        return isOrder;
    }

    /**
     * The setter is named setOrder, not setIsOrder, even though it writes the isOrder field.
     */
    public void setOrder(boolean order) {
        isOrder = order;
    }

    public boolean isCloud() {
        return isCloud;
    }

    public void setCloud(boolean cloud) {
        isCloud = cloud;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setNext(boolean next) {
        isNext = next;
    }

    public int getScanHelp() {
        return scanHelp;
    }

    public void setScanHelp(int scanHelp) {
        this.scanHelp = scanHelp;
    }

    public boolean isCard() {
        return isCard;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }

    public boolean isPosition() {
        return isPosition;
    }

    /**
     * setPosition writes the boolean isPosition, which is separate from the int openPosition
     * below.
     */
    public void setPosition(boolean position) {
        isPosition = position;
    }

    public int getMusicFlag() {
        return musicFlag;
    }

    public void setMusicFlag(int musicFlag) {
        this.musicFlag = musicFlag;
    }

    public int getSmallSoundFlag() {
        return smallSoundFlag;
    }

    public void setSmallSoundFlag(int smallSoundFlag) {
        this.smallSoundFlag = smallSoundFlag;
    }

    public int getGameWordFlag() {
        return gameWordFlag;
    }

    public void setGameWordFlag(int gameWordFlag) {
        this.gameWordFlag = gameWordFlag;
    }

    public int getOpenPosition() {
        return openPosition;
    }

    public void setOpenPosition(int openPosition) {
        this.openPosition = openPosition;
    }

    public boolean isOpenRanking() {
        return isOpenRanking;
    }

    public void setOpenRanking(boolean openRanking) {
        isOpenRanking = openRanking;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareBtnText() {
        return shareBtnText;
    }

    public void setShareBtnText(String shareBtnText) {
        this.shareBtnText = shareBtnText;
    }

    public boolean isShowReliefView() {
        return isShowReliefView;
    }

    public void setShowReliefView(boolean showReliefView) {
        isShowReliefView = showReliefView;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public int getWechatLogin() {
        return wechatLogin;
    }

    public void setWechatLogin(int wechatLogin) {
        this.wechatLogin = wechatLogin;
    }

    public int getShowSetting() {
        return showSetting;
    }

    public void setShowSetting(int showSetting) {
        this.showSetting = showSetting;
    }

    public String getEgc_scene() {
        return egc_scene;
    }

    public void setEgc_scene(String egc_scene) {
        this.egc_scene = egc_scene;
    }

    public int getIsBaseTeam() {
        return isBaseTeam;
    }

    public void setIsBaseTeam(int isBaseTeam) {
        this.isBaseTeam = isBaseTeam;
    }

    public int getIsOpenUpload() {
        return isOpenUpload;
    }

    public void setIsOpenUpload(int isOpenUpload) {
        this.isOpenUpload = isOpenUpload;
    }

}
