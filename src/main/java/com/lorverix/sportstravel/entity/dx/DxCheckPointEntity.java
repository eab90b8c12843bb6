/*
 * Holds the data for one check-in point of a route: its place and pictures, its ordered steps, its
 * progress codes, button captions, location-check settings, score and tools. The class has no
 * logic of its own: every getter returns the field as stored and every setter overwrites it. Any
 * rule between fields, such as which status value may follow which, is therefore kept by the code
 * that fills and reads the object. Fields never set keep Java defaults: 0, false or null.
 */
package com.lorverix.sportstravel.entity.dx;

import java.io.Serializable;
import java.util.List;

/**
 * 打卡点
 */
public class DxCheckPointEntity implements Serializable {
    /**
     * The four status codes 0 to 3 are the values the status field is meant to take; since status
     * is an int, a new object with no status set reads as STATUS_UNBEGAIN (0).
     */
    public final static int STATUS_UNBEGAIN = 0;//未开始
    public final static int STATUS_PLAYING = 1;//进行中
    public final static int STATUS_PASS = 2; //通过
    public final static int STATUS_UNLOCKED = 3;//已解封

    /**
     * These two codes reuse 0 and 1, the same numbers as STATUS_UNBEGAIN and STATUS_PLAYING, so
     * they mean something only when compared with footModuleStatus, not with status.
     */
    public final static int STATUS_FOOT_UNCOMPLETE = 0;//未完成
    public final static int STATUS_FOOT_COMPLETED = 1;//已完成

    /**
     * Fields have no access modifier, so any class in this package can read or change them
     * directly without going through the setters below.
     */
    int order;//站点顺序
    int id;//站点id
    String name;//站点名称
    double lng;//经度
    double lat;//纬度
    String smallPicture;//小图片地址
    String bigPicture;//大图地址
    List<DxStepEntity> stepList;//步骤列表
    int footerModuleId;//结束模块ID
    int status;//0：未开始，1：进行中，2：已通过,3：已解封
    int passedNumber;//通过人数

    /**
     * teamStatus has no codes defined in this class; it is stored and returned as given and starts
     * at 0.
     */
    int teamStatus;
    int footModuleStatus;//有结束弹窗 footerModuleId的才有0：未完成,1：已完成
    String nextContent;//下一站弹窗的内容
    String nextPic;//下一站弹窗的图片

    boolean tipsShowed;//本地数据，代表是否看过了下一站的teamstatus

    String btnDoneText;//位置站点显示的完成按钮
    String btnGoText;//已知的谜底站点的GO
    String btnAgainText;//失败后显示重新挑战
    String btnUnArriveText;//抵达前显示的按钮内容
    String btnArriveText;//抵达站点按钮内容
    String btnContinueText;//步骤中间继续按钮
    List<String> bigPictures; //大图片列表
    List<String> nextPictures; //下一站恭喜模块的图片集合


    /**
     * Held as an int with default 0; no constants in this class say which values allow a replay.
     */
    int playAgainStatus;//是否允许重复游玩

    /**
     * A second coordinate pair kept apart from lng and lat, together with a distance, an on switch
     * and a checked flag; the class never compares these values with one another, so it never
     * decides by itself whether a point has been reached.
     */
    double lbsLng;
    double lbsLat;
    int lbsDistance;
    boolean lbsOpen;
    boolean lbsChecked;

    /**
     * points is an int, whereas DxCheckPointUpdateEntity carries its score as a String.
     */
    int points;//得分
    List<DxToolsEntity> toolsList;


    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getSmallPicture() {
        return smallPicture;
    }

    public void setSmallPicture(String smallPicture) {
        this.smallPicture = smallPicture;
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public void setBigPicture(String bigPicture) {
        this.bigPicture = bigPicture;
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing steps through the result
     * changes this check-in point; the result is null until setStepList is called.
     */
    public List<DxStepEntity> getStepList() {
        return stepList;
    }

    public void setStepList(List<DxStepEntity> stepList) {
        this.stepList = stepList;
    }

    public int getFooterModuleId() {
        return footerModuleId;
    }

    public void setFooterModuleId(int footerModuleId) {
        this.footerModuleId = footerModuleId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPassedNumber() {
        return passedNumber;
    }

    public void setPassedNumber(int passedNumber) {
        this.passedNumber = passedNumber;
    }

    public int getTeamStatus() {
        return teamStatus;
    }

    public void setTeamStatus(int teamStatus) {
        this.teamStatus = teamStatus;
    }

    public int getFootModuleStatus() {
        return footModuleStatus;
    }

    public void setFootModuleStatus(int footModuleStatus) {
        this.footModuleStatus = footModuleStatus;
    }

    public String getNextContent() {
        return nextContent;
    }

    public void setNextContent(String nextContent) {
        this.nextContent = nextContent;
    }

    public String getNextPic() {
        return nextPic;
    }

    public void setNextPic(String nextPic) {
        this.nextPic = nextPic;
    }

    public boolean isTipsShowed() {
        return tipsShowed;
    }

    public void setTipsShowed(boolean tipsShowed) {
        this.tipsShowed = tipsShowed;
    }

    public String getBtnDoneText() {
        return btnDoneText;
    }

    public void setBtnDoneText(String btnDoneText) {
        this.btnDoneText = btnDoneText;
    }

    public String getBtnGoText() {
        return btnGoText;
    }

    public void setBtnGoText(String btnGoText) {
        this.btnGoText = btnGoText;
    }

    public String getBtnAgainText() {
        return btnAgainText;
    }

    public void setBtnAgainText(String btnAgainText) {
        this.btnAgainText = btnAgainText;
    }

    public double getLbsLng() {
        return lbsLng;
    }

    public void setLbsLng(double lbsLng) {
        this.lbsLng = lbsLng;
    }

    public double getLbsLat() {
        return lbsLat;
    }

    public void setLbsLat(double lbsLat) {
        this.lbsLat = lbsLat;
    }

    public int getLbsDistance() {
        return lbsDistance;
    }

    public void setLbsDistance(int lbsDistance) {
        this.lbsDistance = lbsDistance;
    }

    public void setLbsOpen(boolean lbsOpen) {
        this.lbsOpen = lbsOpen;
    }

    public boolean isLbsOpen() {
        return lbsOpen;
    }

    public boolean isLbsChecked() {
        return lbsChecked;
    }

    public void setLbsChecked(boolean lbsChecked) {
        this.lbsChecked = lbsChecked;
    }

    /**
     * Returns the stored list itself; bigPictures is separate from the single bigPicture string,
     * and nothing here keeps the two consistent.
     */
    public List<String> getBigPictures() {
        return bigPictures;
    }

    public void setBigPictures(List<String> bigPictures) {
        this.bigPictures = bigPictures;
    }

    public List<String> getNextPictures() {
        return nextPictures;
    }

    public void setNextPictures(List<String> nextPictures) {
        this.nextPictures = nextPictures;
    }

    public String getBtnUnArriveText() {
        return btnUnArriveText;
    }

    public void setBtnUnArriveText(String btnUnArriveText) {
        this.btnUnArriveText = btnUnArriveText;
    }

    public String getBtnArriveText() {
        return btnArriveText;
    }

    public void setBtnArriveText(String btnArriveText) {
        this.btnArriveText = btnArriveText;
    }

    public String getBtnContinueText() {
        return btnContinueText;
    }

    public void setBtnContinueText(String btnContinueText) {
        this.btnContinueText = btnContinueText;
    }

    /**
     * Returns the raw int; 0 is also what an object reports if setPlayAgainStatus was never
     * called.
     */
    public int getPlayAgainStatus() {
        return playAgainStatus;
    }

    public void setPlayAgainStatus(int playAgainStatus) {
        this.playAgainStatus = playAgainStatus;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Returns the same list reference that was given to setToolsList, or null if it was never set.
     */
    public List<DxToolsEntity> getToolsList() {
        return toolsList;
    }

    public void setToolsList(List<DxToolsEntity> toolsList) {
        this.toolsList = toolsList;
    }
}
