/*
 * Declares the activity-info operations that screens use. Four of them report back through a
 * ResponseListener. User info is returned directly.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.ActivityCheckEntity;
import com.lorverix.sportstravel.entity.ActivityDetailsEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;

public interface HomeActInfoService {
    /**
     * This is the only operation that returns its value synchronously. All the others deliver
     * results or errors through the listener they are given.
     */
    UserEntity getUserInfo();

    void getActivityDetails(String activityId, ResponseListener<ActivityDetailsEntity> responseListener);

    void startNewDxGame(String activityId, String sceneId, ResponseListener<DxRoomEntity> dxRoomEntityResponseListener);

    void getAuthFlagAndResource(String outdoorId, String userId, String activityId, ResponseListener<ActivityCheckEntity> responseListener);

    void createTeamGameRoom(String activityId, String userId, String tuanName, int atLeast, int upperLimit, ResponseListener<TeamRoomEntity> responseListener);
}
