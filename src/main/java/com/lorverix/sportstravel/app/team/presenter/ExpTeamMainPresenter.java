/*
 * Presenter for the team grouping screen that sends TeamZsSocketApiClient requests (connect,
 * login, move, delete) and turns results back into view calls. A successful login stores the
 * TeamLoginEntity, loads its troops into the TeamRoomManager singleton and has the view rebuild
 * its grid. Incoming change actions become TeamRoomManager.changeTroopsList calls with a numeric
 * type code (1, 3, 8 or 9), the same codes the activity switches on in TeamRoomDataChangeEvent.
 * User info comes synchronously from TeamService.
 */
package com.lorverix.sportstravel.app.team.presenter;

import com.lorverix.sportstravel.app.team.model.TeamService;
import com.lorverix.sportstravel.app.team.model.TeamServiceImpl;
import com.lorverix.sportstravel.app.team.zs.event.TeamActionEvent;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.team.TeamChangeEntity;
import com.lorverix.sportstravel.entity.team.TeamLoginEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;
import com.lorverix.sportstravel.support.api.TeamZsSocketApiClient;
import com.lorverix.sportstravel.support.eventbus.team.TeamSocketConnectEvent;
import com.lorverix.sportstravel.support.game.TeamRoomManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/*
 * 组队
 * */
public class ExpTeamMainPresenter implements ExpTeamMainContract.Presenter {
    private ExpTeamMainContract.View mView;
    /**
     * One member object reused for every change action; each action overwrites only the fields it
     * carries, so fields it does not set keep values from the previous action.
     */
    private TeamMemberEntity mTeamMemberEntity;
    TeamService mTeamService;
    /**
     * Last login payload; stays null until loginSuccess receives a non-null entity.
     */
    public TeamLoginEntity mTeamLoginEntity;

    public ExpTeamMainPresenter(ExpTeamMainContract.View view) {
        this.mView = view;
        mTeamService = new TeamServiceImpl();
        HermesEventBus.getDefault().register(this);
    }


    @Override
    public void onStart() {

    }


    @Override
    public void connectSocket() {
        TeamZsSocketApiClient.getInstance().socketConnect();
    }

    @Override
    public void disconnectSocket() {

        TeamZsSocketApiClient.getInstance().socketDisconnect();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketStatus(TeamSocketConnectEvent connectEvent) {
        if (connectEvent.isConnected()) {
            mView.socketConnected();
        } else {
            mView.socketDisconnected();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(TeamLoginEntity teamLoginEntity) {
        mView.dismissLoading();
        if (teamLoginEntity != null) {
            mTeamLoginEntity = teamLoginEntity;
            TeamRoomManager.getInstance().addTroopsList(teamLoginEntity.getTroopsList(), false);
            mView.initMemberList();
        }
    }


    @Override
    public void userLogin(String actId, String uid, String memberName) {
        TeamZsSocketApiClient.getInstance().userLoginForExp(actId, uid, memberName);
    }

    @Override
    public void userMove(String actId, String uid, String troopsId, boolean isCaptain, int sort) {
        // The boolean captain flag is sent as 1 or 0.
        TeamZsSocketApiClient.getInstance().moveUserForExp(uid, actId, troopsId, isCaptain ? 1 : 0, sort);
    }

    @Override
    public void userDelete(String actId, String uid) {
        TeamZsSocketApiClient.getInstance().deleteUserForExp(uid, actId);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSocketAction(TeamActionEvent actionChange) {
        // Null events and events without a change entity are ignored; action itself must be
        // non-null, since equals is called on it.
        if (actionChange != null && actionChange.getTeamChangeEntity() != null) {

            TeamChangeEntity changeEntity = actionChange.getTeamChangeEntity();
            String action = changeEntity.getAction();

            if (action.equals(TeamChangeEntity.TYPE_ACTION_ADD_CAPTAIN)) {
                if (mTeamMemberEntity == null) {
                    mTeamMemberEntity = new TeamMemberEntity();
                }
                mTeamMemberEntity.setUid(changeEntity.getUid());
                mTeamMemberEntity.setUserName(changeEntity.getUserName());
                mTeamMemberEntity.setHeadImg(changeEntity.getHeadImg());
                mTeamMemberEntity.setTroopsId(changeEntity.getTroopId());
                mTeamMemberEntity.setLat(changeEntity.getLat());
                mTeamMemberEntity.setLng(changeEntity.getLng());
                // The code depends on whether the troop already has a captain: 1 if it has one, 3
                // if the troop is not found or has none. The activity refreshes the troop's first
                // cell for 1 and the member position for 3.
                TeamTroopsEntity troopsEntity = TeamRoomManager.getInstance().getTeamTroops(changeEntity.getTroopId());
                if (troopsEntity != null && troopsEntity.getMemberCaptain() != null) {
                    TeamRoomManager.getInstance().changeTroopsList(null, mTeamMemberEntity, 1);
                } else {
                    TeamRoomManager.getInstance().changeTroopsList(null, mTeamMemberEntity, 3);
                }
            } else if (action.equals(TeamChangeEntity.TYPE_ACTION_MOVE_USER)) {
                if (mTeamMemberEntity == null) {
                    mTeamMemberEntity = new TeamMemberEntity();
                }
                mTeamMemberEntity.setUid(changeEntity.getUid());
                mTeamMemberEntity.setUserName(changeEntity.getUserName());
                mTeamMemberEntity.setHeadImg(changeEntity.getHeadImg());
                mTeamMemberEntity.setTroopsId(changeEntity.getTroopId());
                mTeamMemberEntity.setLat(changeEntity.getLat());
                mTeamMemberEntity.setLng(changeEntity.getLng());
                // Move is the only action that copies sort, and it is reported with code 8.
                mTeamMemberEntity.setSort(changeEntity.getSort());
                TeamRoomManager.getInstance().changeTroopsList(null, mTeamMemberEntity, 8);
            } else if (action.equals(TeamChangeEntity.TYPE_ACTION_DELETE_USER_TY)) {
                if (mTeamMemberEntity == null) {
                    mTeamMemberEntity = new TeamMemberEntity();
                }
                // Delete sets only uid, so the other fields sent with code 9 keep whatever earlier
                // actions left on the shared object.
                mTeamMemberEntity.setUid(changeEntity.getUid());
                TeamRoomManager.getInstance().changeTroopsList(null, mTeamMemberEntity, 9);
            }
        }
    }

    @Override
    public void getUserInfo() {
        // Synchronous call on the caller's thread; a null result is reported as failure.
        UserEntity userEntity = mTeamService.getUserInfo();
        if (userEntity != null) {
            mView.getUserInfoSuccess(userEntity);
        } else {
            mView.getUserInfoFail();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters this presenter from the Hermes bus when the view is torn down.
        HermesEventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
