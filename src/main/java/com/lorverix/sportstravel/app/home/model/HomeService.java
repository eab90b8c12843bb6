/*
 * Declares the home screen's operations in two groups. The first is asynchronous scene and
 * activity requests answered through listeners. The second is synchronous save and read calls for
 * the cached activity and recommended-activity lists.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.homes.HomesEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

public interface HomeService {
    void getSceneDetails(String sceneId, double latitude, double longitude, ResponseListener<SceneEntity> sceneEntityResponseListener);

    void getSceneActivityList(int type, String sceneId, int page, int pageSize, ResponseListener<List<ActivityEntity>> activityList);

    /**
     * Saving takes only the list, with no city code, while the matching read asks for one.
     */
    void saveHomesActListToLocal(List<ActivityEntity> activityEntityList);

    List<ActivityEntity> getHomesActListFromLocal(String cityCode);

    void saveHomesRecommendActListToLocal(List<ActivityEntity> activityEntityList);

    List<ActivityEntity> getHomesRecommendActListFromLocal(String cityCode);

    void getHomesActListWithLabels(String cityCode, double latitude, double longitude, int distance, ResponseListener<HomesEntity> responseListener);
}
