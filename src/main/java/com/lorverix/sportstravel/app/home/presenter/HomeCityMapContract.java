/*
 * Pairs the roles for the city map screen. The presenter fetches city map data and scene lists,
 * gets and downloads map resources, runs location, loads user info and adds geofence alerts; the
 * view shows the outcomes. Results return through paired view callbacks, such as
 * getUserLocationSuccess and getUserLocationFail, or geoFenceIn and geoFenceOut. Positions travel
 * as AMap LatLng values, which are used both to move the camera and to place the player marker.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.homes.MapDataEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;

import java.util.List;

public interface HomeCityMapContract {
    interface View extends BaseView{
        void initMap();
        void showLoading();
        void dismissLoading();
        void updatePlayerMarker(LatLng latLng);
        void changeCamera(LatLng latLng);
        void addGroundOverlay();
        void getCityMapDataFail(String errMsg);
        void getMapDataSuccess(MapDataEntity entity);
        void getSceneListSuccess(List<SceneEntity> sceneEntityList);
        void downloadMapError();
        void getUserInfoSuccess(UserEntity userEntity);
        void geoFenceOut();
        void geoFenceIn();
        void getUserLocationSuccess(LatLng latLng);
        void getUserLocationFail();
    }

    interface Presenter extends BasePresenter{
        void getCityMapDataAndSceneList(String cityId);
        void getMapData(String baseUrl, String url);
        void getMapResource(String site_url,String local_path,int max_version,String city_id);
        void downloadMapResource(String baseUrl, int version, String localPath, String cityId);
        void initMapLocation(Context context);
        void startMapLocation();
        void getUserInfo();
        void addGeoFenceAlert(Context context, List<LatLng> mapNodeList);
        void updateDxRoomCloseType(String baseUrl, String token, String status);
    }
}
