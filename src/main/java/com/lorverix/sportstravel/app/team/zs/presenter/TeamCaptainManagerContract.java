/*
 * Declares the captain screen's contract. The View side lists what the presenter calls back with:
 * socket state, room details, loading, game and room events, and paired success and fail results.
 * The Presenter side lists what the view calls: socket control, troop and member requests, local
 * room records and game settings, and team image upload and assignment.
 */
package com.lorverix.sportstravel.app.team.zs.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxTeamSettingEntity;
import com.lorverix.sportstravel.entity.team.TeamInfoEntity;

import java.io.File;

public interface TeamCaptainManagerContract  {


    interface View extends BaseView{

        /**
         * Called from the socket callbacks. In TeamCaptainManagerPresenter these come from the
         * TeamWebClient built in initWebSocketClient.
         */
        void socketConnected();

        void socketDisconnected();

        void showSocketDisconnectDialog();

        void showTeamRoomDetails(TeamInfoEntity teamInfoEntity);

        void showLoading();

        void dismissLoading();

        void initMemberList();

        void getUserInfoSuccess(UserEntity userEntity);

        void changeTroopsNameSuccess(String troopsName);

        void changeTroopsNameFail(String message);

        void userLoginOutSuccess();

        /**
         * The only failure callback in this View that also receives the status code alongside the
         * message.
         */
        void userLoginOutFail(int statusCode, String message);

        void changeTroopsStatusSuccess();

        void changeTroopsStatusFail(String message);

        void upLoadTeamImgSuccess(String teamImgUrl);

        void upLoadTeamImgFail();

        void changeTeamImgSuccess(String teamImgUrl);

        void changeNameSuccess();

        void changeNameFail(String message);

        /**
         * Called when the socket pushes game stop, game start or room deletion, with no request
         * from this screen involved.
         */
        void gameStoped();

        void troopsDeleted(String deletedTroopsId);

        void roomDeleted();

        void gameBegin();

        void gotoGameActivity();
    }

    interface Presenter extends BasePresenter{

        /**
         * Must be called first. In TeamCaptainManagerPresenter, reConnectSocket, disconnectSocket
         * and closeSocket do nothing until this has created a client.
         */
        void initWebSocketClient(String roomId);

        void reConnectSocket();

        void disconnectSocket();

        void closeSocket();

        void getTroopsInfo(String teamRoomId, String troopsId);

        void getUserInfo();

        void modifyTroopsName(String troopsId, String newTroopsName);

        void userLoginOut(String userId);

        void changeTroopsStatus(String troopsId);

        void captainLoginOut(String troopsId);

        void addTeamManageRoom(String uid, String actId, String teamCode, String teamRoomId, String lineId);

        void updateTeamManageRoomCloseType(String uid, String actId, String teamCode);

        void clearTeamManageRoom(String userId);

        /**
         * Copies the given settings into locally stored flags for the act and user. A null entity
         * writes nothing.
         */
        void updateNewDxSetting(String actId, DxTeamSettingEntity dxTeamSettingEntity,String uid);

        void clearNewDxLocalData(String actId, String uid);

        /**
         * Uploads a file, and its url comes back through upLoadTeamImgSuccess. Assigning an image
         * url to a troop is the separate changeTeamImg call.
         */
        void uploadTeamImg(File file);

        void changeTeamImg(String troopsId, String imgUrl);

        void changeUserName(String userId, String newName);

    }

}
