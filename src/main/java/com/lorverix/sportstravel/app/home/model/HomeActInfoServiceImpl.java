/*
 * Carries out the activity-info operations by handing each call to one of three singleton clients.
 * User info comes from LocalApiClient, and team room creation goes to TeamApiClient. Activity
 * details, game start and the auth-and-resource check go to ApiClient. No method keeps state or
 * changes its arguments, so this class adds no behaviour of its own beyond choosing the client.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.ActivityCheckEntity;
import com.lorverix.sportstravel.entity.ActivityDetailsEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.api.TeamApiClient;

public class HomeActInfoServiceImpl implements HomeActInfoService {
    @Override
    public UserEntity getUserInfo() {
        // The value comes from the local client on the calling thread. That is why this method
        // returns it instead of taking a listener.
        return LocalApiClient.getInstance().getUserInfo();
    }

    @Override
    public void getActivityDetails(String activityId, ResponseListener<ActivityDetailsEntity> responseListener) {
        ApiClient.getInstance().getActivityDetails(activityId, responseListener);
    }

    @Override
    public void startNewDxGame(String activityId, String sceneId, ResponseListener<DxRoomEntity> dxRoomEntityResponseListener) {
        // The activity and scene ids go through unchanged. The new room, or an error, reaches the
        // caller only through the listener.
        ApiClient.getInstance().startNewDxGame(activityId, sceneId, dxRoomEntityResponseListener);
    }

    @Override
    public void getAuthFlagAndResource(String outdoorId, String userId, String activityId, ResponseListener<ActivityCheckEntity> responseListener) {
        ApiClient.getInstance().getAuthFlagAndResource(outdoorId, userId, activityId, responseListener);
    }

    @Override
    public void createTeamGameRoom(String activityId, String userId, String tuanName, int atLeast, int upperLimit, ResponseListener<TeamRoomEntity> responseListener) {
        // Team rooms have their own client. The room name and the lower and upper member limits
        // are forwarded exactly as given, with no checks in this layer.
        TeamApiClient.getInstance().createTeamGameRoom(activityId, userId, tuanName, atLeast, upperLimit, responseListener);
    }
}
