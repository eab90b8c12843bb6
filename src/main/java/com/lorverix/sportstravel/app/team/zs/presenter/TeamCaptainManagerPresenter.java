/*
 * Presenter for a troop captain's view of a team room. It opens a TeamWebClient whose pushed
 * events either update the shared TeamRoomManager troop lists through changeTroopsList or go
 * straight to the view: game start and stop, troop deletion and room deletion. User actions go
 * through TeamManagerService, and most of them show loading before the request and dismiss it when
 * the listener fires. Room records and game settings are written locally through DxLocalApiClient.
 * Socket control methods act only after initWebSocketClient has created a client.
 */
package com.lorverix.sportstravel.app.team.zs.presenter;

import com.lorverix.sportstravel.app.team.zs.model.TeamManagerService;
import com.lorverix.sportstravel.app.team.zs.model.TeamManagerServiceImpl;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxTeamSettingEntity;
import com.lorverix.sportstravel.entity.team.TeamInfoEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.api.TeamWebClient;
import com.lorverix.sportstravel.support.game.TeamRoomManager;
import com.lorverix.sportstravel.support.greendao.entity.TeamManageRoom;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.resource.ResourceCheck;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import android.widget.Toast;

import java.io.File;
import java.util.List;

public class TeamCaptainManagerPresenter implements TeamCaptainManagerContract.Presenter {

    /**
     * Called from every listener and socket callback without a null check, so it must remain
     * usable for as long as requests or the socket are active.
     */
    private TeamCaptainManagerContract.View mView;

    TeamManagerService mTeamManagerService;

    TeamWebClient mTeamWebClient;

    private ResourceCheck mResourceCheck;

    public String mGameRoomId;
    public String mGamePlayerId;

    public TeamCaptainManagerPresenter(TeamCaptainManagerContract.View view){
        this.mView = view;

        mTeamManagerService = new TeamManagerServiceImpl();

        mResourceCheck = new ResourceCheck();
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
    public void initWebSocketClient(String id) {
        // Disconnects and drops any previous client so the presenter keeps at most one. The
        // callback is attached before connect() so it is in place when the connection starts.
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
                // Room info is applied only when it, its room entity and its current troop are all
                // present; otherwise nothing is updated or shown. Unlike the admin presenter,
                // loading is not dismissed here.
                if (teamInfoEntity != null && teamInfoEntity.getTeamRoomEntity() != null && teamInfoEntity.getCurrentTeamTroops() != null) {
                    // The current troop is added with flag true and the completed-troop list is
                    // refreshed before showTeamRoomDetails runs. TeamRoomManager therefore already
                    // holds both when the view is asked to render.
                    TeamRoomManager.getInstance().addTroopsToList(teamInfoEntity.getCurrentTeamTroops(),true);
                    TeamRoomManager.getInstance().upDateCompleteTroopsList(teamInfoEntity.getCompleteTroopsList(),null);
                    mView.showTeamRoomDetails(teamInfoEntity);
                }
            }

            @Override
            public void gameStop() {
                mView.gameStoped();
            }

            @Override
            public void addUser(TeamMemberEntity memberEntity) {
                // Joining users are stamped member type 3 before TeamRoomManager applies them, as
                // in the admin presenter.
                memberEntity.setMemberType(3);
                TeamRoomManager.getInstance().changeTroopsList(null,memberEntity,3);
            }

            @Override
            public void deleteUser(TeamMemberEntity memberEntity) {
                TeamRoomManager.getInstance().changeTroopsList(null,memberEntity,4);
            }

            @Override
            public void changeTroopsName(TeamTroopsEntity troopsEntity) {
                // Null renames are ignored, while changeTroopsLine and troopsComplete below pass
                // their entity on without a check.
                if (troopsEntity == null)
                    return;
                TeamRoomManager.getInstance().changeTroopsList(troopsEntity,null,10);
            }

            @Override
            public void addTroops(TeamTroopsEntity troopsEntity) {

            }

            @Override
            public void deleteTroops(String troopId) {
                // Troop deletion goes to the view with the troop id instead of being applied to
                // TeamRoomManager.
                mView.troopsDeleted(troopId);
            }

            @Override
            public void changeUserName(TeamMemberEntity memberEntity) {
                if (memberEntity == null)
                    return;
                TeamRoomManager.getInstance().changeTroopsList(null,memberEntity,7);
            }

            @Override
            public void changeTroopsLine(TeamTroopsEntity troopsEntity) {
                TeamRoomManager.getInstance().changeTroopsList(troopsEntity,null,5);
            }

            @Override
            public void troopsComplete(TeamTroopsEntity troopsEntity) {
                TeamRoomManager.getInstance().changeTroopsList(troopsEntity,null,6);
            }

            @Override
            public void gameStart() {
                mView.gameBegin();
            }

            @Override
            public void deleteRoom() {
                mView.roomDeleted();
            }

            @Override
            public void changeTroopsZS(TeamMemberEntity teamMemberEntity) {

            }

            @Override
            public void changeTeamImg(TeamTroopsEntity troopsEntity) {
                TeamRoomManager.getInstance().changeTroopsList(troopsEntity,null,12);
            }

            @Override
            public void updateCompleteTroops(List<TeamTroopsEntity> troopsList) {
                // Uses the four-argument changeTroopsList, passing the whole pushed list with
                // neither a single troop nor a member.
                TeamRoomManager.getInstance().changeTroopsList(null,null,troopsList,13);
            }

            @Override
            public void updateTroopStatue(TeamTroopsEntity troopsEntity) {
                TeamRoomManager.getInstance().changeTroopsList(troopsEntity,null,14);
            }

        });
        mTeamWebClient.connect();
    }


    @Override
    public void reConnectSocket() {
        if (mTeamWebClient != null) {
            mTeamWebClient.reConnect();
        }
    }

    @Override
    public void disconnectSocket() {
        // Neither this nor closeSocket clears mTeamWebClient, so reConnectSocket still has a
        // client to work on after either.
        if (mTeamWebClient != null) {
            mTeamWebClient.disConnect();
        }
    }

    @Override
    public void closeSocket() {
        if (mTeamWebClient != null) {
            mTeamWebClient.closeConnect();
        }
    }

    @Override
    public void getTroopsInfo(String teamRoomId, String troopsId) {
        // Reuses the room-details request with the troop id as its second argument. Success is not
        // passed to the view, and failure only dismisses loading.
        mTeamManagerService.getTeamRoomDetails(teamRoomId, troopsId, new ResponseListener<Integer>() {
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
    public void modifyTroopsName(String troopsId, String newName) {
        mView.showLoading();
        mTeamManagerService.changeTroopsName(troopsId, newName, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {
                mView.dismissLoading();
                // On success the view gets back the name the caller supplied, not anything read
                // from the response.
                mView.changeTroopsNameSuccess(newName);
            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();
                mView.changeTroopsNameFail(message);
            }
        });
    }

    @Override
    public void userLoginOut(String userId) {
        mView.showLoading();
        mTeamManagerService.deleteUser(userId, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {
                mView.dismissLoading();
                mView.userLoginOutSuccess();
            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();
                mView.userLoginOutFail(statusCode,message);
            }
        });
    }

    @Override
    public void captainLoginOut(String troopsId) {
        mView.showLoading();
        // The troop is deleted by id. Either outcome only dismisses loading, and the view gets no
        // success or failure callback.
        mTeamManagerService.deleteTroop(troopsId, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {
                mView.dismissLoading();
            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();
            }
        });
    }

    @Override
    public void changeTroopsStatus(String troopsId) {
        mView.showLoading();
        // Marks the troop complete through troopComplete. The view then gets
        // changeTroopsStatusSuccess, or changeTroopsStatusFail with the server message.
        mTeamManagerService.troopComplete(troopsId, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {
                mView.dismissLoading();

                mView.changeTroopsStatusSuccess();
            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();

                mView.changeTroopsStatusFail(message);
            }
        });
    }

    @Override
    public void changeUserName(String userId, String userName) {
        mView.showLoading();
        mTeamManagerService.changeUserName(userId, userName, new ResponseListener<Integer>() {
            @Override
            public void success(Integer integer) {
                mView.dismissLoading();
                mView.changeNameSuccess();
            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();
                mView.changeNameFail(message);
            }
        });
    }

    @Override
    public void addTeamManageRoom(String uid, String actId, String teamCode, String teamRoomId, String lineId) {
        // Unlike the admin presenter, this local room record also stores the line id.
        TeamManageRoom teamManageRoom = new TeamManageRoom();
        teamManageRoom.setUid(uid);
        teamManageRoom.setActId(actId);
        teamManageRoom.setTeamCode(teamCode);
        teamManageRoom.setTeamRoomId(teamRoomId);
        teamManageRoom.setLineId(lineId);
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
    public void updateNewDxSetting(String actId, DxTeamSettingEntity dxTeamSettingEntity,String uid) {
        // With a null settings entity the method returns before writing anything.
        if (dxTeamSettingEntity == null)
            return;

        DxSettingFlag dxSettingFlag = new DxSettingFlag();

        dxSettingFlag.setMusicFlag(dxTeamSettingEntity.getMusicFlag());
        dxSettingFlag.setSoundFlag(dxTeamSettingEntity.getSoundFlag());
        dxSettingFlag.setWordSoundFlag(dxTeamSettingEntity.getWordFlag());
        dxSettingFlag.setPositionFlag(dxTeamSettingEntity.getPositionFlag());
        dxSettingFlag.setCloudFlag(dxTeamSettingEntity.isCloud());
        dxSettingFlag.setOpenNext(dxTeamSettingEntity.isOpenNext());
        dxSettingFlag.setIsRanking(dxTeamSettingEntity.isOpenRanking());

        // A disabled voice or orientation setting overrides the copied flag with 2. For example, a
        // word flag of 1 with voice disabled is stored as 2, whatever getWordFlag returned.
        if (!dxTeamSettingEntity.isVoiceEnable()) {
            dxSettingFlag.setWordSoundFlag(2);
        }

        if (!dxTeamSettingEntity.isOrientationEnable()) {
            dxSettingFlag.setPositionFlag(2);
        }

        // The act id is set on the flag object and is also passed to updateDxSettingFlag along
        // with the user id.
        dxSettingFlag.setActId(actId);

        DxLocalApiClient.getInstance().updateDxSettingFlag(actId, dxSettingFlag,uid);
    }

    @Override
    public void clearNewDxLocalData(String actId, String uid) {
        DxLocalApiClient.getInstance().clearLocalData(actId,uid);
    }

    @Override
    public void uploadTeamImg(File file) {
        mTeamManagerService.upLoadTeamHeadImg(file, new ResponseListener<String>() {
            @Override
            public void success(String url) {
                // A success whose url fails MyStringUtils.isNotEmpty is reported as an upload
                // failure, so the view hears either upLoadTeamImgSuccess or upLoadTeamImgFail.
                if (MyStringUtils.isNotEmpty(url)) {
                    mView.upLoadTeamImgSuccess(url);
                }else {
                    mView.upLoadTeamImgFail();
                }
            }

            @Override
            public void error(int statusCode, String message) {
                mView.upLoadTeamImgFail();
            }
        });
    }

    @Override
    public void changeTeamImg(String troopsId, String imgUrl) {
        mTeamManagerService.changeTeamImg(troopsId, imgUrl, new ResponseListener<String>() {
            @Override
            public void success(String url) {
                // Only a non-empty returned url reaches the view, and an empty success is dropped
                // without a callback. An error only dismisses loading, which this method does not
                // show.
                if (MyStringUtils.isNotEmpty(url)) {
                    mView.changeTeamImgSuccess(url);
                }
            }

            @Override
            public void error(int statusCode, String message) {
                mView.dismissLoading();
            }
        });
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
