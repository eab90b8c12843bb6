/*
 * Holds one troop member's identity, avatar, troop and position. Gson maps it from JSON through
 * the @SerializedName keys, or TeamLoginEntity.parseFromJson fills it by hand. copyFromModel makes
 * a field-by-field copy, and toString gives a short text summary.
 */
package com.lorverix.sportstravel.entity.team;

import com.google.gson.annotations.SerializedName;

/**
 * 小队（队员）成员实体
 */

public class TeamMemberEntity
{
    /**
     * Member type codes 1 to 3. Nothing in this class ties them to memberType or checks the value
     * that setMemberType stores.
     */
    public static final int MEMBER_TYPE_ADMIN = 1;
    public static final int MEMBER_TYPE_CAPTAIN = 2;
    public static final int MEMBER_TYPE_USER = 3;

    int memberType;

    /**
     * Gson maps the JSON key MemberID to uid. The annotated fields use the server's key names,
     * while memberType, lng, lat, sort and oldTroopsId are matched by their own field names.
     */
    @SerializedName("MemberID")
    String uid;
    @SerializedName("TeamRoomMemberID")
    String teamMemberId;
    @SerializedName("NickName")
    String userName;
    @SerializedName("head_img")
    String headImg;
    @SerializedName("TeamRoomTroopID")
    String troopsId;
    /**
     * Kept as an int flag, not a boolean.
     */
    @SerializedName("IsCaptain")
    int isCaptain;

    double lng;
    double lat;
    int sort;
    String oldTroopsId;

    public int getMemberType()
    {
        return memberType;
    }

    public void setMemberType(int memberType)
    {
        this.memberType = memberType;
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getTeamMemberId()
    {
        return teamMemberId;
    }

    public void setTeamMemberId(String teamMemberId)
    {
        this.teamMemberId = teamMemberId;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getHeadImg()
    {
        return headImg;
    }

    public void setHeadImg(String headImg)
    {
        this.headImg = headImg;
    }

    public String getTroopsId()
    {
        return troopsId;
    }

    public void setTroopsId(String troopsId)
    {
        this.troopsId = troopsId;
    }

    public double getLng()
    {
        return lng;
    }

    public void setLng(double lng)
    {
        this.lng = lng;
    }

    public double getLat()
    {
        return lat;
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public int getSort()
    {
        return sort;
    }

    public void setSort(int sort)
    {
        this.sort = sort;
    }

    public String getOldTroopsId()
    {
        return oldTroopsId;
    }

    public void setOldTroopsId(String oldTroopsId)
    {
        this.oldTroopsId = oldTroopsId;
    }

    public int getIsCaptain()
    {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain)
    {
        this.isCaptain = isCaptain;
    }

    @Override
    public String toString()
    {
        // Leaves out teamMemberId, isCaptain, sort and oldTroopsId.
        return "TeamMemberEntity{" +
                "memberType=" + memberType +
                ", uid='" + uid + '\'' +
                ", userName='" + userName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", troopsId='" + troopsId + '\'' +
                ", lng=" + lng +
                ", lat=" + lat +
                '}';
    }

    /**
     * A null m gives a new entity with default fields, not null. isCaptain and oldTroopsId are not
     * copied, so the copy has 0 and null there. Every copied field is a String or a primitive, so
     * later setter calls on one object do not change the other.
     */
    public static TeamMemberEntity copyFromModel(TeamMemberEntity m)
    {
        TeamMemberEntity memberModel = new TeamMemberEntity();
        if(m != null){
            memberModel.setMemberType(m.getMemberType());
            memberModel.setUid(m.getUid());
            memberModel.setTeamMemberId(m.getTeamMemberId());
            memberModel.setUserName(m.getUserName());
            memberModel.setHeadImg(m.getHeadImg());
            memberModel.setTroopsId(m.getTroopsId());
            memberModel.setLat(m.getLat());
            memberModel.setLng(m.getLng());
            memberModel.setSort(m.getSort());
        }

        return memberModel;
    }
}
