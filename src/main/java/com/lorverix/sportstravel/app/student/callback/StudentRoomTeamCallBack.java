/*
 * Lists the events a team-room connection reports to its listener, on top of TeamWebClient's base
 * callbacks: new troop info, a new member list, being moved out of the troop, and a token error.
 */
package com.lorverix.sportstravel.app.student.callback;

import com.lorverix.sportstravel.app.student.model.TeamRoomTroopStructEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.support.api.TeamWebClient;

import java.util.List;

public interface StudentRoomTeamCallBack extends TeamWebClient.BaseWebCallBack{

    void onUpdateTroopInfo(TeamRoomTroopStructEntity team);

    void onUpdateMemberList(List<TeamMemberEntity> memberList);

    void onMoveOutFromTroop();

    void tokenError();
}
