/*
 * Implements MainListService by handing the city-list request, with its coordinates and listener,
 * to the shared ApiClient instance, which reports the outcome through that listener.
 */
package com.lorverix.sportstravel.app.mainlist.model;

import com.lorverix.sportstravel.entity.homes.CityEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.util.List;

public class MainListServiceImpl implements MainListService {

    @Override
    public void getCityAndSceneList(double mLatitude, double mLongitude, ResponseListener<List<CityEntity>> listener) {
        // The coordinates are forwarded in the same latitude, longitude order they arrive in.
        ApiClient.getInstance().getScenicsPotList(mLatitude, mLongitude, listener);
    }

    @Override
    public void getSceneDetail(String scenic_id, ResponseListener<SceneEntity> listener) {


    }
}
