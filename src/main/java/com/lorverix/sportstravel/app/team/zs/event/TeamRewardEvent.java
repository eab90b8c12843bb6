/*
 * Plain holder for a team-reward reply over the socket: an int type code and, for list replies,
 * the reward entries; until they are set, type is 0 and the list is null.
 */
package com.lorverix.sportstravel.app.team.zs.event;

import com.lorverix.sportstravel.entity.team.TeamRewardEntity;

import java.util.List;

/**
 * 团建奖励的 socket 返回：type 0 为奖励列表，1 为添加成功
 */
public class TeamRewardEvent {

    int type;
    List<TeamRewardEntity> rewardList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<TeamRewardEntity> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<TeamRewardEntity> rewardList) {
        this.rewardList = rewardList;
    }
}
