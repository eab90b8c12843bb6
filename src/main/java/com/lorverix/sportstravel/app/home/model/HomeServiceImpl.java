/*
 * Serves the home screen by routing remote requests to ApiClient and cache reads and writes to
 * LocalApiClient. Most methods forward their arguments untouched. The labelled list call instead
 * wraps the caller's listener in an adapter that receives the raw HomeActEntity reply and passes
 * on only its inner HomesEntity. Save calls return nothing, and read calls return the list
 * straight from the local client.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.homes.HomeActEntity;
import com.lorverix.sportstravel.entity.homes.HomesEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;

import java.util.List;

public class HomeServiceImpl implements HomeService {
    @Override
    public void getSceneDetails(String sceneId, double latitude, double longitude, ResponseListener<SceneEntity> sceneEntityResponseListener) {
        // Scene details come from the client method for scenic spots, and the coordinates travel
        // with the request.
        ApiClient.getInstance().getScenicsPotDetails(sceneId, latitude, longitude, sceneEntityResponseListener);
    }

    @Override
    public void getSceneActivityList(int type, String sceneId, int page, int pageSize, ResponseListener<List<ActivityEntity>> activityList) {
        // The type, scene id and paging values go straight to the shared activity list request,
        // which SearchServiceImpl also uses.
        ApiClient.getInstance().getActivityList(type, sceneId, page, pageSize, activityList);
    }

    @Override
    public void saveHomesActListToLocal(List<ActivityEntity> activityEntityList) {
        LocalApiClient.getInstance().saveHomesActList(activityEntityList);
    }

    @Override
    public void saveHomesRecommendActListToLocal(List<ActivityEntity> activityEntityList) {
        LocalApiClient.getInstance().saveHomesRecommendActList(activityEntityList);
    }

    @Override
    public List<ActivityEntity> getHomesActListFromLocal(String cityCode) {
        // Returns, on the calling thread, whatever list the local client holds for the city code.
        return LocalApiClient.getInstance().getHomesActList(cityCode);
    }

    @Override
    public List<ActivityEntity> getHomesRecommendActListFromLocal(String cityCode) {
        return LocalApiClient.getInstance().getHomesRecommendActList(cityCode);
    }

    /**
     * The label page is asked for by city alone; the coordinates and distance are not sent.
     */
    @Override
    public void getHomesActListWithLabels(String cityCode, double latitude, double longitude, int distance, ResponseListener<HomesEntity> responseListener) {
        ApiClient.getInstance().getHomeSceneList(cityCode, new ResponseListener<HomeActEntity>() {
            @Override
            public void success(HomeActEntity data) {
                // Unwraps the reply so the caller's listener sees only the HomesEntity returned by
                // getData, never the outer HomeActEntity.
                responseListener.success(data.getData());
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                // Errors pass through with the same code and message, so callers handle failures
                // the same way as with the other methods.
                responseListener.error(errorCode, errorMessage);
            }
        });
    }
}
