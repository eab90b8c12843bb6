/*
 * Declares the operations for keeping lists of team troops and their members. It covers adding
 * troops in bulk or one at a time, lookups by troop key or by troop and member id, and a separate
 * list of complete troops. Most update methods take the changed entity together with a
 * TeamRoomDataChangeEvent. It also has clear and a boolean status check.
 */
package com.lorverix.sportstravel.support.deal;

import com.lorverix.sportstravel.app.team.zs.event.TeamRoomDataChangeEvent;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;

import java.util.List;

public interface TeamRoomManagerInterface {
    void addTroopsList(List<TeamTroopsEntity> troopsList, boolean fit);
    void addTroopsToList(TeamTroopsEntity troopsEntity, boolean complete);
    void changeTroopsList(TeamTroopsEntity troopsEntity, TeamMemberEntity memberEntity, int operation);
    /**
     * Same as the three-argument overload but also takes a list of troop entities alongside the
     * operation code.
     */
    void changeTroopsList(TeamTroopsEntity troopsEntity, TeamMemberEntity memberEntity, List<TeamTroopsEntity> entities, int operation);
    List<TeamTroopsEntity> getTeamTroopsList();
    List<TeamTroopsEntity> getCompleteTroopsList();
    List<TeamMemberEntity> getTeamTroopsMemberList(String troopsId);
    TeamTroopsEntity getTeamTroops(String key);
    /**
     * Member lookup needs both the troop id and the member id, so a member is addressed within its
     * troop.
     */
    TeamMemberEntity getTeamMember(String troopsId, String memberId);
    void updateTroopsName(TeamTroopsEntity mTroopsEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void updateMemberName(TeamMemberEntity mMemberEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void changeTeamImg(TeamTroopsEntity mTroopsEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void upDateTroopStatue(TeamTroopsEntity mTroopsEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void upDateCompleteTroopsList(List<TeamTroopsEntity> mTeamTroopsEntityList, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void changeTroopsLine(TeamTroopsEntity mTroopsEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void deleteTroopsUser(TeamMemberEntity mMemberEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void addTroopsUser(TeamMemberEntity mMemberEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void addTroopsCaptain(TeamTroopsEntity mTroopsEntity, TeamMemberEntity mMemberEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void deleteTroopsCaptain(TeamMemberEntity mMemberEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void changeTroopsZS(TeamMemberEntity mMemberEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void updateTroopsStatus(TeamTroopsEntity mTroopsEntity, TeamRoomDataChangeEvent mTeamRoomDataChangeEvent);
    void clear();
    boolean checkTroopsStatus();
}
