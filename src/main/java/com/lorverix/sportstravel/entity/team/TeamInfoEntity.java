/*
 * Groups the team room data: the admin's name and avatar, the room, the current troop, all troops,
 * completed troops, the user's member type and the activity lines. There are only plain accessors,
 * and no method keeps one field consistent with another.
 */
package com.lorverix.sportstravel.entity.team;

import com.lorverix.sportstravel.entity.ActivityLineEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 组队房间信息
 */

public class TeamInfoEntity
{
    /**
     * Public, so callers can read or write these fields without the accessors.
     */
    public String adminName;
    public String adminHeadImg;

    TeamRoomEntity teamRoomEntity;
    /**
     * Held as a separate reference from teamTroopsList; nothing here makes it point at an element
     * of that list.
     */
    TeamTroopsEntity currentTeamTroops;
    List<TeamTroopsEntity> teamTroopsList;
    /**
     * Starts as an empty ArrayList, so getCompleteTroopsList returns non-null until a setter
     * passes null. By contrast, teamTroopsList and lineList start as null.
     */
    List<TeamTroopsEntity> completeTroopsList = new ArrayList<>();

    int memberType; //用户成员类型

    List<ActivityLineEntity> lineList;

    public String getAdminName()
    {
        return adminName;
    }

    public void setAdminName(String adminName)
    {
        this.adminName = adminName;
    }

    public String getAdminHeadImg()
    {
        return adminHeadImg;
    }

    public void setAdminHeadImg(String adminHeadImg)
    {
        this.adminHeadImg = adminHeadImg;
    }

    public TeamRoomEntity getTeamRoomEntity()
    {
        return teamRoomEntity;
    }

    public void setTeamRoomEntity(TeamRoomEntity teamRoomEntity)
    {
        this.teamRoomEntity = teamRoomEntity;
    }

    public TeamTroopsEntity getCurrentTeamTroops()
    {
        return currentTeamTroops;
    }

    public void setCurrentTeamTroops(TeamTroopsEntity currentTeamTroops)
    {
        this.currentTeamTroops = currentTeamTroops;
    }

    public int getMemberType()
    {
        return memberType;
    }

    public void setMemberType(int memberType)
    {
        this.memberType = memberType;
    }

    public List<TeamTroopsEntity> getTeamTroopsList()
    {
        return teamTroopsList;
    }

    public void setTeamTroopsList(List<TeamTroopsEntity> teamTroopsList)
    {
        this.teamTroopsList = teamTroopsList;
    }

    public List<ActivityLineEntity> getLineList()
    {
        return lineList;
    }

    public void setLineList(List<ActivityLineEntity> lineList)
    {
        this.lineList = lineList;
    }

    public List<TeamTroopsEntity> getCompleteTroopsList()
    {
        return completeTroopsList;
    }

    public void setCompleteTroopsList(List<TeamTroopsEntity> completeTroopsList)
    {
        this.completeTroopsList = completeTroopsList;
    }
}
