/*
 * Declares the asynchronous data calls behind the main list. Results reach a ResponseListener
 * instead of being returned: one call covers the city list for a latitude and longitude pair, the
 * other a single scene's details by id.
 */
package com.lorverix.sportstravel.app.mainlist.model;

import com.lorverix.sportstravel.entity.homes.CityEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;

public interface MainListService {

    /**
     * 获取城市列表--经纬度
     * @param mLatitude,mLongitude
     * @param listener
     */
    void getCityAndSceneList(double mLatitude, double mLongitude, ResponseListener<List<CityEntity>> listener);
    /**
     * 获取景点详情
     * @param scenic_id
     * @param listener
     */
    void getSceneDetail(String scenic_id, ResponseListener<SceneEntity> listener);
}
