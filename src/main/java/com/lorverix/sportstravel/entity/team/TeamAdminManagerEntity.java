/*
 * Pairs a troop ID with its member list and a TeamMemberAdapter reference. All three are public
 * fields with getters and setters.
 */
package com.lorverix.sportstravel.entity.team;

import com.lorverix.sportstravel.app.team.zs.adapter.TeamMemberAdapter;

import java.util.ArrayList;
import java.util.List;

/**
     * 组队-组队管理-成员实体
     */

    public class TeamAdminManagerEntity
    {
        public String troopsId;
        /**
         * Starts as an empty ArrayList, so getMemberList returns non-null until setMemberList is
         * given null.
         */
        public List<TeamMemberEntity> memberList = new ArrayList<>();
        public TeamMemberAdapter teamMemberAdapter;

        public String getTroopsId()
        {
            return troopsId;
        }

        public void setTroopsId(String troopsId)
        {
            this.troopsId = troopsId;
        }

        public List<TeamMemberEntity> getMemberList()
        {
            return memberList;
        }

        public void setMemberList(List<TeamMemberEntity> memberList)
        {
            this.memberList = memberList;
        }

        /**
         * The accessors for teamMemberAdapter carry the suffix 1 in their names. They read and
         * write the field directly.
         */
        public TeamMemberAdapter getTeamMemberAdapter1()
        {
            return teamMemberAdapter;
        }

        public void setTeamMemberAdapter1(TeamMemberAdapter teamMemberAdapter)
        {
            this.teamMemberAdapter = teamMemberAdapter;
        }
    }
