/*
 * Presenter for an administrator's view of a team room, sitting between that view and four back
 * ends: TeamManagerService for request and response calls, TeamWebClient for pushed room events,
 * the TeamZsSocketApiClient singleton for renaming the admin, and DxLocalApiClient for locally
 * kept room records. Pushed events mostly become changeTroopsList calls on the TeamRoomManager
 * singleton. Request results go to the view as success or fail callbacks, with the loading
 * indicator dismissed first. reConnectSocket and closeSocket skip their work while no client
 * exists, so initWebSocketClient must run before either does anything.
 */
package com.lorverix.sportstravel.app.team.zs.presenter;

import com.lorverix.sportstravel.app.team.zs.model.TeamManagerService;
import com.lorverix.sportstravel.app.team.zs.model.TeamManagerServiceImpl;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.team.TeamInfoEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.api.TeamWebClient;
import com.lorverix.sportstravel.support.api.TeamZsSocketApiClient;
import com.lorverix.sportstravel.support.game.TeamRoomManager;
import com.lorverix.sportstravel.support.greendao.entity.TeamManageRoom;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import android.widget.Toast;

import java.util.List;

public class TeamAdminManagerPresenter implements TeamAdminManagerContract.Presenter{

    /**
     * Every listener and socket callback below calls the view without a null check, so the view
     * must stay usable while requests or the socket are live.
     */
    private TeamAdminManagerContract.View mView;

    TeamManagerService mTeamManagerService;

    TeamWebClient mTeamWebClient;

    /**
     * A single scratch member reused by deleteTroops. Each troop deletion overwrites only its
     * troops id and passes the same instance on, so its other fields keep the defaults from the
     * constructor.
     */
    TeamMemberEntity mTeamMemberEntity;


    public TeamAdminManagerPresenter(TeamAdminManagerContract.View view){
        this.mView = view;

        mTeamManagerService = new TeamManagerServiceImpl();

        mTeamMemberEntity = new TeamMemberEntity();
    }


    @Override
    public void initWebSocketClient(String id) {
        // Any earlier client is disconnected and dropped first, so the presenter holds at most one
        // client. The callback is attached before connect() so it is in place when the connection
        // starts.
        if (mTeamWebClient != null) {
            mTeamWebClient.disConnect();
            mTeamWebClient = null;
        }
        mTeamWebClient = new TeamWebClient(id);
        // the last argument of changeTroopsList selects the kind of change
        mTeamWebClient.setTeamManageWebCallBack(new TeamWebClient.TeamManageWebCallBack() {
            @Override
            public void onConnected() {
                mView.socketConnected();
            }

            @Override
            public void onDisConnect() {
                mView.socketDisconnected();
            }

            @Override
            public void getRoomInfo(TeamInfoEntity teamInfoEntity) {
                // Loading is dismissed even when the pushed room info is null. Only non-null info
                // seeds TeamRoomManager's troop list, with flag false, and is shown.
                mView.dismissLoading();
                if (teamInfoEntity != null) {
                    TeamRoomManager.getInstance().addTroopsList(teamInfoEntity.getTeamTroopsList(),false);
                    mView.showRoomDetails(teamInfoEntity);
                }
            }

            @Override
            public void gameStop() {

            }

            @Override
            public void addUser(TeamMemberEntity memberEntity) {
                // Joining users are stamped member type 3 before TeamRoomManager applies them.
                memberEntity.setMemberType(3);
                TeamRoomManager.getInstance().changeTroopsList(null,memberEntity,3);
            }

            @Override
            public void deleteUser(TeamMemberEntity memberEntity) {
                TeamRoomManager.getInstance().changeTroopsList(null,memberEntity,4);
            }

            @Override
            public void changeTroopsName(TeamTroopsEntity troopsEntity) {

            }

            @Override
            public void addTroops(TeamTroopsEntity troopsEntity) {
                // A new troop is applied only when it carries a captain, who is stamped member
                // type 2. A troop without a captain is dropped.
                if (troopsEntity != null && troopsEntity.getMemberCaptain() != null) {
                    troopsEntity.getMemberCaptain().setMemberType(2);
                    TeamRoomManager.getInstance().changeTroopsList(troopsEntity,troopsEntity.getMemberCaptain(),1);
                }
            }

            @Override
            public void deleteTroops(String troopId) {
                mTeamMemberEntity.setTroopsId(troopId);
                TeamRoomManager.getInstance().changeTroopsList(null,mTeamMemberEntity,2);
            }

            @Override
            public void changeUserName(TeamMemberEntity memberEntity) {

            }

            @Override
            public void changeTroopsLine(TeamTroopsEntity troopsEntity) {
                // Null line changes are ignored here, while troopsComplete below passes its entity
                // on without such a check.
                if (troopsEntity == null)
                    return;
                TeamRoomManager.getInstance().changeTroopsList(troopsEntity,null,5);
            }

            @Override
            public void troopsComplete(TeamTroopsEntity troopsEntity) {
                TeamRoomManager.getInstance().changeTroopsList(troopsEntity,null,6);
            }

            @Override
            public void gameStart() {

            }

            @Override
            public void deleteRoom() {

            }

            @Override
            public void changeTroopsZS(TeamMemberEntity teamMemberEntity) {
                TeamRoomManager.getInstance().changeTroopsList(null,teamMemberEntity,11);
            }

            @Override
            public void changeTeamImg(TeamTroopsEntity troopsEntity) {

            }

            @Override
            public void updateCompleteTroops(List<TeamTroopsEntity> troopsList) {

            }

            @Override
            public void updateTroopStatue(TeamTroopsEntity troopsEntity) {

            }
        });
        mTeamWebClient.connect();
    }

    @Override
    public void getUserInfo() {
        mTeamManagerService.getUserInfo(new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity userEntity) {
                mView.getUserInfoSuccess(userEntity);
            }

            @Override
            public void error(int statusCode, String message) {
                Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void modifyAdminUserName(String newName, String userId) {
        // The socket client takes the user id first and the new name second, the reverse of this
        // method's parameter order.
        TeamZsSocketApiClient.getInstance().changeAdminName(userId,newName);
    }

    @Override
    public void stopGame(String roomId) {
        mTeamManagerService.stopGame(roomId, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {
                // Both outcomes dismiss the loading indicator before the result callback. Unlike
                // breakRoom and changeLine, this method and startGame do not show it first.
                mView.dismissLoading();
                mView.stopGameSuccess();
            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();
                mView.stopGameFail(message);
            }
        });
    }

    @Override
    public void startGame(String roomId) {
        mTeamManagerService.startGame(roomId, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {
                mView.dismissLoading();
                mView.startGameSuccess();
            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();
                mView.startGameFail(message);
            }
        });
    }

    @Override
    public void breakRoom(String roomId) {
        // Loading is shown before the request and dismissed on either outcome, before
        // breakRoomSuccess or breakRoomFail.
        mView.showLoading();
        mTeamManagerService.breakRoom(roomId, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {
                mView.dismissLoading();
                mView.breakRoomSuccess();
            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();
                mView.breakRoomFail(message);
            }
        });
    }

    @Override
    public void reConnectSocket() {
        if (mTeamWebClient != null) {
            mTeamWebClient.reConnect();
        }
    }

    @Override
    public void closeSocket() {
        if (mTeamWebClient != null) {
            // closeConnect is used here, whereas initWebSocketClient uses disConnect when
            // replacing a client. Neither clears mTeamWebClient, so reConnectSocket still has a
            // client afterwards.
            mTeamWebClient.closeConnect();
        }
    }

    @Override
    public void getTeamRoomDetails(String roomId, String lineId) {
        // A successful result is not passed to the view. Only a failure is acted on, and only by
        // dismissing loading.
        mTeamManagerService.getTeamRoomDetails(roomId, lineId, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {

            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();
            }
        });
    }

    @Override
    public void changeLine(String troopsId, String newLineId) {
        mView.showLoading();
        mTeamManagerService.changeLine(troopsId, newLineId, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {
                mView.dismissLoading();
                mView.changeLineSuccess();
            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();
                mView.changeLineFail(message);
            }
        });
    }

    @Override
    public void addTeamManageRoom(String uid, String actId, String teamCode, String teamRoomId) {
        // Builds a local record of the managed room from the given ids. Unlike the captain
        // presenter's version, no line id is set.
        TeamManageRoom teamManageRoom = new TeamManageRoom();
        teamManageRoom.setUid(uid);
        teamManageRoom.setActId(actId);
        teamManageRoom.setTeamCode(teamCode);
        teamManageRoom.setTeamRoomId(teamRoomId);
        DxLocalApiClient.getInstance().addTeamManageRoom(teamManageRoom);
    }

    @Override
    public void updateTeamManageRoomCloseType(String uid, String actId, String teamCode) {
        DxLocalApiClient.getInstance().updateTeamManageRoomCloseType(uid, actId, teamCode);
    }

    @Override
    public void clearTeamManageRoom(String userId) {
        DxLocalApiClient.getInstance().clearTeamManageRoom(userId);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
