/*
 * Declares the home map's data calls: a city map with its scene list, located by coordinates and
 * city code; one scene with its activities; stored map data for a city; and the current user. All
 * four return nothing and report only through the listener.
 */
package com.lorverix.sportstravel.app.home.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.homes.HomeCityMapEntity;
import com.lorverix.sportstravel.entity.homes.HomeSceneMapEntity;
import com.lorverix.sportstravel.entity.homes.MapDataEntity;
import com.lorverix.sportstravel.response.ResponseListener;

public interface HomeMapService {
    void getCityMapAndSceneList(double latitude, double longitude, String cityCode, ResponseListener<HomeCityMapEntity> cityMapEntityResponseListener);

    void getSceneDetailsAndActList(String sceneId, ResponseListener<HomeSceneMapEntity> sceneMapEntityResponseListener);

    void getLocalMapData(String cityCode, ResponseListener<MapDataEntity> responseListener);

    void getUserInfo(ResponseListener<UserEntity> responseListener);
}
