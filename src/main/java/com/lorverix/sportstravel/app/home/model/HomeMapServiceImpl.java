/*
 * Splits the map calls between two singleton clients. City and scene requests go to ApiClient, and
 * the stored map data and the user come from LocalApiClient. Each method forwards its arguments
 * untouched, so callers get results and failures only through the listener they pass.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.homes.HomeCityMapEntity;
import com.lorverix.sportstravel.entity.homes.HomeSceneMapEntity;
import com.lorverix.sportstravel.entity.homes.MapDataEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;

public class HomeMapServiceImpl implements HomeMapService {
    @Override
    public void getCityMapAndSceneList(double latitude, double longitude, String cityCode, ResponseListener<HomeCityMapEntity> cityMapEntityResponseListener) {
        // Latitude, longitude and city code go through together as given. None of them is checked
        // or rounded here.
        ApiClient.getInstance().getCityMapAndSceneData(latitude, longitude, cityCode, cityMapEntityResponseListener);
    }

    @Override
    public void getSceneDetailsAndActList(String sceneId, ResponseListener<HomeSceneMapEntity> sceneMapEntityResponseListener) {
        // The scene id is the only key, and the reply type bundles the scene details with its
        // activity list.
        ApiClient.getInstance().getSceneDetailsAndActData(sceneId, sceneMapEntityResponseListener);
    }

    @Override
    public void getLocalMapData(String cityCode, ResponseListener<MapDataEntity> responseListener) {
        // This reads from the local client rather than ApiClient, with the city code as the only
        // key passed.
        LocalApiClient.getInstance().getHomeMapData(cityCode, responseListener);
    }

    @Override
    public void getUserInfo(ResponseListener<UserEntity> responseListener) {
        LocalApiClient.getInstance().getUserInfo(responseListener);
    }
}
