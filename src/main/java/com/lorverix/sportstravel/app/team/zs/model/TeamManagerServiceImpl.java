/*
 * Implements TeamManagerService as a stateless pass-through. Each call looks up a client singleton
 * and hands it the arguments and the listener unchanged, so results reach the caller only through
 * that listener. User info is read through LocalApiClient, the head image upload goes through the
 * general ApiClient, and most other operations go through TeamApiClient.
 */
package com.lorverix.sportstravel.app.team.zs.model;

import com.lorverix.sportstravel.entity.UpgradeEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.api.TeamApiClient;

import java.io.File;

/**
 * Holds no fields, so one instance can be shared or recreated freely; TeamAdminMainPresenter
 * creates its own in its constructor.
 */
public class TeamManagerServiceImpl implements TeamManagerService {


    @Override
    public void getUserInfo(ResponseListener<UserEntity> listener) {
        LocalApiClient.getInstance().getUserInfo(listener);
    }

    @Override
    public void getTeamRoomDetails(String teamRoomID, String troopsId, ResponseListener<Integer> listener) {
        // Both ids are forwarded in the same order; the Integer result is whatever TeamApiClient
        // reports to the listener.
        TeamApiClient.getInstance().getTeamRoomDetails(teamRoomID, troopsId, listener);
    }

    @Override
    public void changeTroopsName(String troopsId, String troopsName, ResponseListener<Integer> listener) {
        TeamApiClient.getInstance().changeTroopsName(troopsId , troopsName , listener);
    }

    @Override
    public void getUpdateResource(String versionType, ResponseListener<UpgradeEntity> listener) {

    }

    @Override
    public void troopComplete(String troopsId, ResponseListener<Integer> listener) {
        TeamApiClient.getInstance().troopComplete(troopsId , listener);
    }

    @Override
    public void deleteUser(String userId, ResponseListener<Integer> listener) {
        TeamApiClient.getInstance().deleteUser(userId , listener);
    }

    @Override
    public void deleteTroop(String troopId, ResponseListener<Integer> listener) {
        TeamApiClient.getInstance().deleteTroop(troopId , listener);
    }

    @Override
    public void startGame(String teamRoomID, ResponseListener<Integer> listener) {
        TeamApiClient.getInstance().startGame(teamRoomID , listener);
    }

    @Override
    public void stopGame(String teamRoomID, ResponseListener<Integer> listener) {
        TeamApiClient.getInstance().stopGame(teamRoomID , listener);
    }

    @Override
    public void breakRoom(String teamRoomID, ResponseListener<Integer> listener) {
        TeamApiClient.getInstance().breakRoom(teamRoomID , listener);
    }

    @Override
    public void changeUserName(String name, String teamRoomId, ResponseListener<Integer> listener) {
        // The new name goes first and the room id second, matching the interface's parameter
        // order.
        TeamApiClient.getInstance().changeUserName(name , teamRoomId , listener);
    }

    @Override
    public void changeLine(String lineId, String troopsId, ResponseListener<Integer> listener) {
        TeamApiClient.getInstance().changeLine(lineId , troopsId , listener);
    }

    @Override
    public void upLoadTeamHeadImg(File file, ResponseListener<String> listener) {
        // This class never sees the upload's String result; ApiClient delivers it straight to the
        // listener.
        ApiClient.getInstance().uploadImageFile(file , listener);
    }

    @Override
    public void changeTeamImg(String url, String roomId, ResponseListener<String> listener) {
        // Unlike the other team calls here, this one reports a String rather than an Integer
        // through its listener.
        TeamApiClient.getInstance().changeTeamImg(url , roomId , listener);
    }
}
