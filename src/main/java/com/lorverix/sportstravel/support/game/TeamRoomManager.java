/*
 * Keeps a process-wide, in-memory cache of teams with their captain and members, plus a separate
 * list of completed teams, reached through the lazily created INSTANCE. Single changes go through
 * changeTroopsList, which starts a thread, takes the manager's monitor, runs one mutation chosen
 * by a type code, fills a TeamRoomDataChangeEvent with the type and touched indexes, and posts it
 * on HermesEventBus. Changes find teams and members by linear scans over the list, so event
 * indexes are list positions and list order matters. getTeamTroops stores its result in
 * mTeamTroopsEntity, which updateTeamMemberLat reuses.
 */
package com.lorverix.sportstravel.support.game;

import com.lorverix.sportstravel.app.team.zs.event.TeamRoomDataChangeEvent;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberPositionEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;
import com.lorverix.sportstravel.support.deal.TeamRoomManagerInterface;

import java.util.ArrayList;
import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

//极速版本组队佳赛的管理类
public class TeamRoomManager implements TeamRoomManagerInterface {
    /**
     * Set by the first getInstance call. The constructor is public, so other instances with their
     * own lists can also exist.
     */
    public static TeamRoomManager INSTANCE;
    //初始化队伍列表
    public static final int TYPE_LIST_INIT = 0;
    //添加队伍
    public static final int TYPE_LIST_ADD_CAPTAIN = 1;
    //删除队伍
    public static final int TYPE_LIST_DELETE_CAPTAIN = 2;
    //添加队员
    public static final int TYPE_LIST_ADD_USER = 3;
    //删除队员
    public static final int TYPE_LIST_DELETE_USER = 4;
    //切换线路
    public static final int TYPE_LIST_CHANGE_LINE = 5;
    //通知已点亮
    public static final int TYPE_LIST_UPDATE_STATUS = 6;
    //更新用户名称
    public static final int TYPE_LIST_UPDATE_USERNAME = 7;
    //同队队员移动位置
    public static final int TYPE_LIST_MOVE_USER = 8;
    //踢出队员
    public static final int TYPE_LIST_DELETE_USER_FOR_TY = 9;
    /**
     * Each type code is passed to changeTroopsList. Every handled code except TYPE_LIST_INIT
     * writes the same number into the event type, so 10 becomes setType(10).
     */
    public static final int TYPE_LIST_UPDATE_TROOPS_NAME = 10;
    //转速圈速队伍队员变动
    public static final int TYPE_LIST_MOVE_USER_ZS = 11;

    //更新队伍图标
    public static final int TYPE_TEAM_IMG_CHANGE = 12;

    //更新极速的完成列表
    public static final int TYPE_UPDATE_COMPLETE_TEAM = 13;

    //修改当前队伍的状态
    public static final int TYPE_UPDATE_TROOP_STATUE = 14;

    /**
     * Last team returned by getTeamTroops; it is cleared when a lookup finds no team.
     */
    public TeamTroopsEntity mTeamTroopsEntity;

    /**
     * Set and read only through the accessors below; no other method here uses the admin fields.
     */
    private String adminName;
    private String adminHeadImg;

    /**
     * Ordered team cache whose indexes appear in change events. It is mutated in place and never
     * replaced, so references handed out by getTeamTroopsList stay live.
     */
    private List<TeamTroopsEntity> mTroopsList = new ArrayList<>();
    /**
     * Replaced as a whole by upDateCompleteTroopsList; clear() leaves it untouched.
     */
    private List<TeamTroopsEntity> mCompleteList = new ArrayList<>();

    public static TeamRoomManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TeamRoomManager();
        }
        return INSTANCE;
    }

    public TeamRoomManager() {
    }

    @Override
    public List<TeamTroopsEntity> getTeamTroopsList() {
        // Returns the live list, so changes a caller makes alter the cache itself.
        return mTroopsList;
    }

    @Override
    public List<TeamTroopsEntity> getCompleteTroopsList() {
        return mCompleteList;
    }

    @Override
    public List<TeamMemberEntity> getTeamTroopsMemberList(String troopsId) {
        // If no team matches, the result is a new empty list. If a team matches, its own member
        // list is returned, which is null when that team has none.
        List<TeamMemberEntity> list = new ArrayList<>();
        for (int i = 0; i < mTroopsList.size(); i++) {
            // Each cached team must have a non-null id, because getId() is dereferenced for every
            // scanned entry.
            if (mTroopsList.get(i).getId().equals(troopsId)) {
                list = mTroopsList.get(i).getMemberList();
                break;
            }
        }
        return list;
    }


    @Override
    public void clear() {
        // Empties only the team list and the last looked-up team; completed teams and the admin
        // fields survive.
        mTroopsList.clear();
        mTeamTroopsEntity = null;
    }

    //添加极速救援队到本地缓存
    @Override
    public void addTroopsToList(TeamTroopsEntity teamTroopsEntity, boolean isAllClear) {
        // Locks the same monitor as the worker thread in changeTroopsList. addTroopsCaptain calls
        // this method while already holding that monitor, and Java monitors are reentrant.
        synchronized (this) {
            if (isAllClear) {
                mTroopsList.clear();
            }
            mTroopsList.add(teamTroopsEntity);
        }
    }

    //添加极速救援队列表到本地缓存
    @Override
    public void addTroopsList(List<TeamTroopsEntity> teamTroopsEntityList, boolean isAllClear) {
        synchronized (this) {
            if (isAllClear) {
                mTroopsList.clear();
            }
            // setTroopsList clears again whenever the new list is non-empty, so isAllClear only
            // matters for a null or empty list. With true the cache ends empty; with false the old
            // teams stay.
            setTroopsList(teamTroopsEntityList);
        }
    }

    private void setTroopsList(List<TeamTroopsEntity> teamTroopsEntityList) {
        // A null or empty input leaves the list untouched, which addTroopsList relies on for its
        // isAllClear case.
        if (MyListUtils.isNotEmpty(teamTroopsEntityList)) {
            mTroopsList.clear();
            mTroopsList.addAll(teamTroopsEntityList);
        }
    }

    @Override
    public void upDateCompleteTroopsList(List<TeamTroopsEntity> teamTroopsEntityList, TeamRoomDataChangeEvent teamRoomDataChangeEvent) {
        synchronized (this) {
            // A null or empty input clears the completed list. The event argument receives no
            // indexes.
            if (MyListUtils.isNotEmpty(teamTroopsEntityList)) {
                mCompleteList.clear();
                mCompleteList.addAll(teamTroopsEntityList);
            } else {
                mCompleteList.clear();
            }
        }
    }


    //通过队伍id获取当前队伍信息（极速方式）
    @Override
    public TeamTroopsEntity getTeamTroops(String troopsId) {
        // Resets mTeamTroopsEntity first, so an unknown id returns null.
        mTeamTroopsEntity = null;
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getId().equals(troopsId)) {
                mTeamTroopsEntity = mTroopsList.get(i);
                break;
            }
        }
        return mTeamTroopsEntity;
    }

    //通过队伍和uid获取当前队员信息（极速方式）
    @Override
    public TeamMemberEntity getTeamMember(String troopsId, String uid) {
        // The first team with a matching id decides the result. Its captain is checked first, then
        // members, skipping null slots. If that team lacks the uid, the method returns null
        // without checking later teams that have the same id.
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getId().equals(troopsId)) {
                TeamTroopsEntity troopsEntity = mTroopsList.get(i);
                if (troopsEntity.getMemberCaptain() != null && troopsEntity.getMemberCaptain().getUid().equals(uid)) {
                    return mTroopsList.get(i).getMemberCaptain();
                } else {
                    List<TeamMemberEntity> memberList = troopsEntity.getMemberList();
                    if (MyListUtils.isNotEmpty(memberList)) {
                        for (TeamMemberEntity teamMemberEntity : memberList) {
                            if (teamMemberEntity != null && teamMemberEntity.getUid().equals(uid)) {
                                return teamMemberEntity;
                            }
                        }
                    }
                }
                return null;
            }
        }
        return null;
    }


    @Override
    public void updateTroopsName(TeamTroopsEntity teamTroopsEntity, TeamRoomDataChangeEvent changeEvent) {
        // A null entity leaves the event's positions unset, and the event is still posted by
        // changeTroopsList.
        if (teamTroopsEntity == null) {
            return;
        }
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getId().equals(teamTroopsEntity.getId())) {
                mTroopsList.get(i).setName(teamTroopsEntity.getName());
                changeEvent.setTroopsPosition(i);
                break;
            }
        }
    }

    @Override
    public void changeTeamImg(TeamTroopsEntity teamTroopsEntity, TeamRoomDataChangeEvent changeEvent) {
        // A null entity leaves the event's positions unset; only the team image is copied on a
        // match.
        if (teamTroopsEntity == null) {
            return;
        }
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getId().equals(teamTroopsEntity.getId())) {
                mTroopsList.get(i).setTeamHeadImg(teamTroopsEntity.getTeamHeadImg());
                changeEvent.setTroopsPosition(i);
                break;
            }
        }
    }

    //队伍变化
    @Override
    public void changeTroopsList(final TeamTroopsEntity teamTroopsEntity, final TeamMemberEntity teamMemberEntity, final int type) {
        // Passes a null list. If the type is TYPE_UPDATE_COMPLETE_TEAM, that null list clears the
        // completed list.
        changeTroopsList(teamTroopsEntity, teamMemberEntity, null, type);
    }

    //队伍变化
    @Override
    public void changeTroopsList(final TeamTroopsEntity teamTroopsEntity,
                                 final TeamMemberEntity teamMemberEntity,
                                 final List<TeamTroopsEntity> list,
                                 final int type) {
        // Each change runs on its own thread and locks the manager, so concurrent changes are
        // serialised against each other and against addTroopsToList.
        new Thread() {
            @Override
            public void run() {
                synchronized (TeamRoomManager.this) {
                    // A fresh event is built per change. Types 8 to 14 set no troops id, and
                    // unmatched lookups leave the positions unset.
                    TeamRoomDataChangeEvent changeEvent = new TeamRoomDataChangeEvent();
                    switch (type) {
                        // Posts an event with no type and no indexes set.
                        case TYPE_LIST_INIT://初始化队伍数据
                            break;
                        case TYPE_LIST_ADD_CAPTAIN://添加队伍
                            addTroopsCaptain(teamTroopsEntity, teamMemberEntity, changeEvent);
                            changeEvent.setType(1);
                            // The troops id comes from the member, so types 1 to 4 and 7 need a
                            // non-null member entity, while types 5 and 6 need a non-null team
                            // entity.
                            changeEvent.setTroopsId(teamMemberEntity.getTroopsId());
                            break;
                        case TYPE_LIST_DELETE_CAPTAIN://删除队伍
                            deleteTroopsCaptain(teamMemberEntity, changeEvent);
                            changeEvent.setType(2);
                            changeEvent.setTroopsId(teamMemberEntity.getTroopsId());
                            break;
                        case TYPE_LIST_ADD_USER://添加队员
                            addTroopsUser(teamMemberEntity, changeEvent);
                            changeEvent.setType(3);
                            changeEvent.setTroopsId(teamMemberEntity.getTroopsId());
                            break;
                        case TYPE_LIST_DELETE_USER://删除队员
                            deleteTroopsUser(teamMemberEntity, changeEvent);
                            changeEvent.setType(4);
                            changeEvent.setTroopsId(teamMemberEntity.getTroopsId());
                            break;
                        case TYPE_LIST_CHANGE_LINE://切换线路
                            changeTroopsLine(teamTroopsEntity, changeEvent);
                            changeEvent.setType(5);
                            changeEvent.setTroopsId(teamTroopsEntity.getId());
                            break;
                        case TYPE_LIST_UPDATE_STATUS://通知已点亮
                            updateTroopsStatus(teamTroopsEntity, changeEvent);
                            changeEvent.setType(6);
                            changeEvent.setTroopsId(teamTroopsEntity.getId());
                            break;
                        case TYPE_LIST_UPDATE_USERNAME://更新用户姓名
                            updateMemberName(teamMemberEntity, changeEvent);
                            changeEvent.setType(7);
                            changeEvent.setTroopsId(teamMemberEntity.getTroopsId());
                            break;
                        case TYPE_LIST_MOVE_USER://转移用户位置
                            changeTroopsUser(teamMemberEntity, changeEvent);
                            changeEvent.setType(8);
                            break;
                        case TYPE_LIST_DELETE_USER_FOR_TY://踢出用户
                            deleteUserForTy(teamMemberEntity, changeEvent);
                            changeEvent.setType(9);
                            break;
                        case TYPE_LIST_UPDATE_TROOPS_NAME://更新队伍名称
                            updateTroopsName(teamTroopsEntity, changeEvent);
                            changeEvent.setType(10);
                            break;
                        case TYPE_LIST_MOVE_USER_ZS://转速圈速队伍队员变动
                            changeTroopsZS(teamMemberEntity, changeEvent);
                            changeEvent.setType(11);
                            break;
                        case TYPE_TEAM_IMG_CHANGE:
                            changeTeamImg(teamTroopsEntity, changeEvent);
                            changeEvent.setType(12);
                            break;
                        case TYPE_UPDATE_COMPLETE_TEAM:
                            upDateCompleteTroopsList(list, changeEvent);
                            changeEvent.setType(13);
                            break;
                        case TYPE_UPDATE_TROOP_STATUE:
                            upDateTroopStatue(teamTroopsEntity, changeEvent);
                            changeEvent.setType(14);
                            break;
                    }
                    // Posting happens while the monitor is still held, so the next queued change
                    // cannot alter the list before this event is sent.
                    HermesEventBus.getDefault().post(changeEvent);
                }
            }
        }.start();
    }

    /**
     * 添加极速救援队队长
     */
    @Override
    public void addTroopsCaptain(TeamTroopsEntity teamTroopsEntity, TeamMemberEntity teamMemberEntity, TeamRoomDataChangeEvent changeEvent) {
        // Matches on the member's troops id, not the team entity's id. An existing team just gets
        // the new captain and the team entity is ignored. Otherwise the team entity is appended
        // unchanged, and its position is the new last index, so a list of 3 reports 3.
        boolean isContain = false;
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getId().equals(teamMemberEntity.getTroopsId())) {
                isContain = true;
                mTroopsList.get(i).setMemberCaptain(teamMemberEntity);
                changeEvent.setTroopsPosition(i);
                break;
            }
        }
        if (!isContain) {
            addTroopsToList(teamTroopsEntity, false);
            changeEvent.setTroopsPosition(mTroopsList.size() - 1);
        }

    }

    /**
     * 删除极速救援队队长
     */
    @Override
    public void deleteTroopsCaptain(TeamMemberEntity teamMemberEntity, TeamRoomDataChangeEvent changeEvent) {
        // Clears the captain and the team's member list on the entity itself, then removes it.
        // Anything still holding that entity, including mTeamTroopsEntity, sees the emptied team.
        // The reported position is the removed index, and later teams shift down by one.
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getId().equals(teamMemberEntity.getTroopsId())) {
                mTroopsList.get(i).setMemberCaptain(null);
                if (mTroopsList.get(i).getMemberList() != null) {
                    mTroopsList.get(i).getMemberList().clear();
                }

                mTroopsList.remove(i);
                changeEvent.setTroopsPosition(i);
                break;
            }
        }
    }

    /**
     * 添加极速救援队队员
     */
    @Override
    public void addTroopsUser(TeamMemberEntity teamMemberEntity, TeamRoomDataChangeEvent changeEvent) {
        // Creates the member list if missing and appends the member. A team that had 2 members
        // reports memberPosition 2.
        for (int i = 0; i < mTroopsList.size(); i++) {
            TeamTroopsEntity troopsEntity = mTroopsList.get(i);
            if (troopsEntity.getId().equals(teamMemberEntity.getTroopsId())) {
                if (troopsEntity.getMemberList() == null) {
                    troopsEntity.setMemberList(new ArrayList<>());
                }
                troopsEntity.getMemberList().add(teamMemberEntity);
                mTroopsList.set(i, troopsEntity);
                changeEvent.setTroopsPosition(i);
                changeEvent.setMemberPosition(troopsEntity.getMemberList().size() - 1);
                break;
            }
        }
    }

    /**
     * 删除极速救援队队员
     */
    @Override
    public void deleteTroopsUser(TeamMemberEntity teamMemberEntity, TeamRoomDataChangeEvent changeEvent) {
        for (int i = 0; i < mTroopsList.size(); i++) {
            TeamTroopsEntity troopsEntity = mTroopsList.get(i);
            if (troopsEntity.getId().equals(teamMemberEntity.getTroopsId())) {
                // Skips a missing member list and empty slots; the outer loop keeps
                // scanning after a match, so duplicate team ids would each be searched.
                for (int j = 0; troopsEntity.getMemberList() != null && j < troopsEntity.getMemberList().size(); j++) {
                    if (troopsEntity.getMemberList().get(j) != null && troopsEntity.getMemberList().get(j).getUid().equals(teamMemberEntity.getUid())) {
                        // Removing shifts later members down one slot. Only the first matching uid
                        // per team is removed, and memberPosition is its old index.
                        mTroopsList.get(i).getMemberList().remove(j);
                        changeEvent.setTroopsPosition(i);
                        changeEvent.setMemberPosition(j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 切换极速救援队线路
     */
    @Override
    public void changeTroopsLine(TeamTroopsEntity teamTroopsEntity, TeamRoomDataChangeEvent changeEvent) {
        // Copies only the line id and line name from the incoming entity.
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getId().equals(teamTroopsEntity.getId())) {
                mTroopsList.get(i).setLineId(teamTroopsEntity.getLineId());
                mTroopsList.get(i).setLineName(teamTroopsEntity.getLineName());
                changeEvent.setTroopsPosition(i);
                break;
            }
        }
    }

    /**
     * 通知极速救援队已点亮
     */
    @Override
    public void updateTroopsStatus(TeamTroopsEntity teamTroopsEntity, TeamRoomDataChangeEvent changeEvent) {
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getId().equals(teamTroopsEntity.getId())) {
                // Sets status 2 whatever the incoming entity holds, while checkTroopsStatus below
                // looks for status 1.
                mTroopsList.get(i).setStatus(2);
                changeEvent.setTroopsPosition(i);
                break;
            }
        }
    }

    /**
     * 更新状态
     */
    @Override
    public void upDateTroopStatue(TeamTroopsEntity teamTroopsEntity, TeamRoomDataChangeEvent changeEvent) {
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getId().equals(teamTroopsEntity.getId())) {
                // Copies whatever status the incoming entity carries.
                mTroopsList.get(i).setStatus(teamTroopsEntity.getStatus());
                changeEvent.setTroopsPosition(i);
                break;
            }
        }
    }

    /**
     * 检查是否有队伍的状态为1
     */
    @Override
    public boolean checkTroopsStatus() {
        // Returns true at the first team with status 1; an empty list gives false.
        boolean isShow = false;
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getStatus() == 1) {
                isShow = true;
                break;
            }
        }
        return isShow;
    }

    /**
     * 更新成员姓名
     */
    @Override
    public void updateMemberName(TeamMemberEntity teamMemberEntity, TeamRoomDataChangeEvent changeEvent) {
        for (int i = 0; i < mTroopsList.size(); i++) {
            if (mTroopsList.get(i).getId().equals(teamMemberEntity.getTroopsId())) {
                // A missing captain, member list or member slot is skipped. A captain update reports memberPosition
                // -1, a member update reports troopsPosition -1, so listeners must tell the two
                // cases apart by which index is -1.
                if (mTroopsList.get(i).getMemberCaptain() != null && mTroopsList.get(i).getMemberCaptain().getUid().equals(teamMemberEntity.getUid())) {
                    mTroopsList.get(i).getMemberCaptain().setUserName(teamMemberEntity.getUserName());
                    changeEvent.setTroopsPosition(i);
                    changeEvent.setMemberPosition(-1);
                    // This break ends the team scan. The break in the member branch only leaves
                    // the inner loop, so later teams with the same id are still searched.
                    break;
                } else {
                    for (int j = 0; mTroopsList.get(i).getMemberList() != null && j < mTroopsList.get(i).getMemberList().size(); j++) {
                        if (mTroopsList.get(i).getMemberList().get(j) != null && mTroopsList.get(i).getMemberList().get(j).getUid().equals(teamMemberEntity.getUid())) {
                            mTroopsList.get(i).getMemberList().get(j).setUserName(teamMemberEntity.getUserName());
                            changeEvent.setTroopsPosition(-1);
                            changeEvent.setMemberPosition(j);
                            break;
                        }
                    }
                }
            }
        }
    }

    //转速圈速队伍队员变动
    @Override
    public void changeTroopsZS(TeamMemberEntity teamMemberEntity, TeamRoomDataChangeEvent changeEvent) {
        // Removes the member from the team named by oldTroopsId first. Only if that succeeds is a
        // copy appended to the team named by troopsId. If the member is not found in the old team,
        // nothing is added and no positions are set.
        boolean isOldTroopsFind = false;
        for (int i = 0; i < mTroopsList.size(); i++) {
            TeamTroopsEntity troopsEntity = mTroopsList.get(i);
            if (troopsEntity.getId().equals(teamMemberEntity.getOldTroopsId())) {
                List<TeamMemberEntity> memberList = troopsEntity.getMemberList();
                if (MyListUtils.isNotEmpty(memberList)) {
                    for (int j = 0; j < memberList.size(); j++) {
                        if (troopsEntity.getMemberList().get(j) != null && troopsEntity.getMemberList().get(j).getUid().equals(teamMemberEntity.getUid())) {
                            memberList.remove(j);
                            isOldTroopsFind = true;
                            changeEvent.setOldTroopsPosition(i);
                            break;
                        }
                    }
                }
            }
        }
        // With equal old and new ids, the member is removed and then re-appended at the end. For
        // example, with the old team at index 0 and the new at 2, the event gets oldTroopsPosition
        // 0 and troopsPosition 2, and no member index.
        if (isOldTroopsFind) {
            for (int i = 0; i < mTroopsList.size(); i++) {
                TeamTroopsEntity troopsEntity = mTroopsList.get(i);
                if (troopsEntity.getId().equals(teamMemberEntity.getTroopsId())) {
                    if (troopsEntity.getMemberList() == null) {
                        troopsEntity.setMemberList(new ArrayList<TeamMemberEntity>());
                    }
                    // Stores a copy, so later changes to the caller's entity do not reach the
                    // cached member.
                    troopsEntity.getMemberList().add(TeamMemberEntity.copyFromModel(teamMemberEntity));
                    mTroopsList.set(i, troopsEntity);
                    changeEvent.setTroopsPosition(i);
                    break;
                }
            }
        }
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminHeadImg() {
        return adminHeadImg;
    }

    public void setAdminHeadImg(String adminHeadImg) {
        this.adminHeadImg = adminHeadImg;
    }


    /**
     * 删除用户
     */
    public void deleteUserForTy(TeamMemberEntity teamMemberEntity, TeamRoomDataChangeEvent changeEvent) {
        // Treats each team as three seats: captain at i*3 and member j at i*3+j+1. Team 2, member
        // 1 gives 8. A matched captain stops the member scan for that team. All teams are scanned,
        // so if the uid appears more than once, the last match sets the position.
        for (int i = 0; i < mTroopsList.size(); i++) {
            TeamTroopsEntity troopsEntity = mTroopsList.get(i);
            if (troopsEntity != null) {
                if (troopsEntity.getMemberCaptain() != null && troopsEntity.getMemberCaptain().getUid().equals(teamMemberEntity.getUid())) {
                    troopsEntity.setMemberCaptain(null);
                    changeEvent.setMemberPosition(i * 3);
                } else if (troopsEntity.getMemberList() != null) {
                    for (int j = 0; j < troopsEntity.getMemberList().size(); j++) {
                        TeamMemberEntity memberEntity = troopsEntity.getMemberList().get(j);
                        if (memberEntity != null && memberEntity.getUid().equals(teamMemberEntity.getUid())) {
                            // Slots are set to null rather than removed, so the other members keep
                            // their indexes and seat numbers.
                            troopsEntity.getMemberList().set(j, null);
                            changeEvent.setMemberPosition(i * 3 + j + 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * 移动到某一个队伍中
     */
    public void changeTroopsUser(TeamMemberEntity teamMemberEntity, TeamRoomDataChangeEvent changeEvent) {
        // The caller reuses its entity for every action, so the list keeps a copy.
        teamMemberEntity = TeamMemberEntity.copyFromModel(teamMemberEntity);
        for (int i = 0; i < mTroopsList.size(); i++) {
            TeamTroopsEntity troopsEntity = mTroopsList.get(i);
            if (troopsEntity != null) {
                TeamMemberEntity memberCaptain = troopsEntity.getMemberCaptain();
                // Before placing the member, this first pass empties the seat he leaves.
                if (MyObjectUtils.isNotEmpty(memberCaptain) && memberCaptain.getUid().equals(teamMemberEntity.getUid())) {
                    troopsEntity.setMemberCaptain(null);
                } else if (troopsEntity.getMemberList() != null) {
                    for (int j = 0; j < troopsEntity.getMemberList().size(); j++) {
                        TeamMemberEntity memberEntity = troopsEntity.getMemberList().get(j);
                        if (memberEntity != null && memberEntity.getUid().equals(teamMemberEntity.getUid())) {
                            // Leaves an empty slot instead of removing, so the seat numbering used
                            // by the second pass stays stable.
                            troopsEntity.getMemberList().set(j, null);
                        }
                    }
                }
            }
        }
        // Only the first team with the member's troops id gets the member. Sort 1 makes him
        // captain at seat i*3. Sort s of at least 2 targets slot s-2, which is expected to be
        // non-negative.
        for (int i = 0; i < mTroopsList.size(); i++) {
            TeamTroopsEntity troopsEntity = mTroopsList.get(i);
            if (troopsEntity.getId().equals(teamMemberEntity.getTroopsId())) {
                if (teamMemberEntity.getSort() == 1) {
                    troopsEntity.setMemberCaptain(teamMemberEntity);
                    changeEvent.setMemberPosition(i * 3);
                } else {
                    if (troopsEntity.getMemberList() == null) {
                        troopsEntity.setMemberList(new ArrayList<TeamMemberEntity>());
                    }
                    // Slot s-2 is overwritten if it exists. With sort 3 and 3 members, slot 1 is
                    // set and the seat is i*3+2.
                    if (teamMemberEntity.getSort() - 2 <= troopsEntity.getMemberList().size() - 1) {
                        troopsEntity.getMemberList().set(teamMemberEntity.getSort() - 2, teamMemberEntity);
                        changeEvent.setMemberPosition(i * 3 + teamMemberEntity.getSort() - 2 + 1);
                    } else {
                        // When the slot is past the end, the member is appended instead. Sort 5
                        // with 1 member lands at index 1, seat i*3+2, not at slot 3.
                        troopsEntity.getMemberList().add(teamMemberEntity);
                        changeEvent.setMemberPosition(i * 3 + troopsEntity.getMemberList().size() - 1 + 1);
                    }
                }
                break;
            }
        }
    }

    /**
     * 更新位置
     */
    public TeamTroopsEntity updateTeamMemberLat(String teamId, List<TeamMemberPositionEntity> positionListResponse) {
        // Uses the cached team when it has teamId; otherwise the lookup runs.
        if (mTeamTroopsEntity == null || !mTeamTroopsEntity.getId().equals(teamId)) {
            mTeamTroopsEntity = getTeamTroops(teamId);
        }
        // An unknown teamId leaves the cache null, so the positions are ignored and null is
        // returned.
        if (mTeamTroopsEntity != null) {
            for (int i = 0; i < positionListResponse.size(); i++) {
                TeamMemberPositionEntity teamMemberPositionEntity = positionListResponse.get(i);
                // Requires a non-null position list; each position updates the captain, if
                // present, or any member with the same uid.
                if (mTeamTroopsEntity.getMemberCaptain() != null && teamMemberPositionEntity.getUid().equals(mTeamTroopsEntity.getMemberCaptain().getUid())) {
                    // A position matching the captain skips the member scan, while a member match
                    // does not stop at the first hit, so every member with that uid is updated.
                    mTeamTroopsEntity.getMemberCaptain().setLat(teamMemberPositionEntity.getLat());
                    mTeamTroopsEntity.getMemberCaptain().setLng(teamMemberPositionEntity.getLng());
                } else if (mTeamTroopsEntity.getMemberList() != null && mTeamTroopsEntity.getMemberList().size() > 0) {
                    for (int j = 0; j < mTeamTroopsEntity.getMemberList().size(); j++) {
                        if (mTeamTroopsEntity.getMemberList().get(j) != null && mTeamTroopsEntity.getMemberList().get(j).getUid().equals(teamMemberPositionEntity.getUid())) {
                            mTeamTroopsEntity.getMemberList().get(j).setLat(teamMemberPositionEntity.getLat());
                            mTeamTroopsEntity.getMemberList().get(j).setLng(teamMemberPositionEntity.getLng());
                        }
                    }
                }
            }
        }
        // Returns the same entity the cache holds, so its updated coordinates are visible to all
        // holders of it.
        return mTeamTroopsEntity;
    }
}
