/*
 * Holds one troop record as Gson reads it from JSON. Each @SerializedName ties a server key to a
 * field, while memberCaptain and memberList have no annotation and so are matched by their own
 * field names. Public fields can be read and written directly as well as through the getters and
 * setters. Private ones are reached only through their accessors, though Gson fills both kinds by
 * reflection. toString prints every field, including the nested captain and member list.
 */
package com.lorverix.sportstravel.entity.team;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 编队实体类
 */

public class TeamTroopsEntity {
    /**
     * Only these two status values are named. status stores whatever int arrives, and a missing
     * status key leaves it at 0, which matches neither constant.
     */
    public static final int STATUS_TEAMING = 1;
    public static final int STATUS_COMPLETE = 2;

    @SerializedName("TeamRoomTroopId")
    public String id; // 编队ID
    @SerializedName("TroopName")
    public String name; // 编队名称
    @SerializedName("TeamRoomID")
    public String roomId; // 房间ID
    @SerializedName("InviteCode")
    public String memberCode; // 邀请码
    @SerializedName("ShareUrl")
    public String shareUrl; // 邀请分享链接
    @SerializedName("line_id")
    public String lineId; // 挑战线路ID
    @SerializedName("line_name")
    public String lineName; // 挑战线路名称
    @SerializedName("status")
    public int status; // 当前编队小组状态：1=编组中；2=已完成；
    @SerializedName("TroopImg")
    public String teamHeadImg; // 小编队头像
    @SerializedName("RoomTroopCode")
    private String serialNumber; // 编队序列
    @SerializedName("RoomStatus")
    private int roomStatus; // 房间状态
    @SerializedName("Slogan")
    private String slogan; // 口号
    /**
     * minNums and maxNums both stay 0 when their keys are missing. Neither the setters nor Gson
     * check that minNums is at most maxNums.
     */
    @SerializedName("MinNums")
    private int minNums; // 最小值
    @SerializedName("MaxNums")
    private int maxNums; // 最大值

    /**
     * Package-private and unannotated, so Gson matches it to a key spelled memberCaptain. It stays
     * null when that key is absent.
     */
    TeamMemberEntity memberCaptain; // 编队队长

    /**
     * Starts as an empty list, so getMemberList gives a usable list until something assigns null
     * to this field.
     */
    public List<TeamMemberEntity> memberList = new ArrayList<>(); // 编队成员

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public TeamMemberEntity getMemberCaptain() {
        return memberCaptain;
    }

    public void setMemberCaptain(TeamMemberEntity memberCaptain) {
        this.memberCaptain = memberCaptain;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing members through it changes
     * this entity directly.
     */
    public List<TeamMemberEntity> getMemberList() {
        return memberList;
    }

    /**
     * Keeps the given reference as it is. Passing null makes later getMemberList calls return
     * null, and a caller holding the old list no longer affects this entity.
     */
    public void setMemberList(List<TeamMemberEntity> memberList) {
        this.memberList = memberList;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeamHeadImg() {
        return teamHeadImg;
    }

    public void setTeamHeadImg(String teamHeadImg) {
        this.teamHeadImg = teamHeadImg;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getMinNums() {
        return minNums;
    }

    public void setMinNums(int minNums) {
        this.minNums = minNums;
    }

    public int getMaxNums() {
        return maxNums;
    }

    public void setMaxNums(int maxNums) {
        this.maxNums = maxNums;
    }


    /**
     * Values are concatenated as they are, so a null String prints as the text null inside the
     * quotes, for example id='null'. The captain and the list are printed through their own
     * toString.
     */
    @Override
    public String toString() {
        return "TeamTroopsEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", roomId='" + roomId + '\'' +
                ", memberCode='" + memberCode + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", lineId='" + lineId + '\'' +
                ", lineName='" + lineName + '\'' +
                ", status=" + status +
                ", teamHeadImg='" + teamHeadImg + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", roomStatus=" + roomStatus +
                ", slogan='" + slogan + '\'' +
                ", minNums=" + minNums +
                ", maxNums=" + maxNums +
                ", memberCaptain=" + memberCaptain +
                ", memberList=" + memberList +
                '}';
    }
}
