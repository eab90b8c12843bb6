/*
 * Carries one TeamChangeEntity over the event bus; TeamAdminMainPresenter.receiveSocketAction
 * reads it and drops events whose entity is null.
 */
package com.lorverix.sportstravel.app.team.zs.event;

import com.lorverix.sportstravel.entity.team.TeamChangeEntity;

public class TeamActionEvent {

    TeamChangeEntity teamChangeEntity;

    public TeamChangeEntity getTeamChangeEntity() {
        return teamChangeEntity;
    }

    public void setTeamChangeEntity(TeamChangeEntity teamChangeEntity) {
        this.teamChangeEntity = teamChangeEntity;
    }
}
