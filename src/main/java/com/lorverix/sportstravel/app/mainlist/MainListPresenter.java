/*
 * Loads cities with their scenes for the user's stored location and handles city selection,
 * reporting results through the view passed to the constructor. The service is injected into a
 * field after construction, so getCityList and getSceneDetail must not run before that injection
 * is complete.
 */
package com.lorverix.sportstravel.app.mainlist;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.mainlist.model.MainListService;
import com.lorverix.sportstravel.entity.homes.CityEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainListPresenter implements MainListContract.Presenter {

    @Inject
    @NonNull
    public MainListService mMainListService;

    @NonNull
    private MainListContract.View mMainListView;

    @Inject
    public MainListPresenter(@NonNull MainListContract.View view) {
        mMainListView = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getCityList() {
        // The coordinates are read from stored preferences, so they are whatever values were last
        // saved there.
        double longitude = SharedPreferencesManager.getUserLongitude(MyApplication.getInstance());
        double latitude = SharedPreferencesManager.getUserLatitude(MyApplication.getInstance());
        mMainListView.showLoading();
        mMainListService.getCityAndSceneList(longitude, latitude, new ResponseListener<List<CityEntity>>() {
            @Override
            public void success(List<CityEntity> cityEntityList) {
                // Loading is dismissed in both callbacks, so after either response the view leaves
                // the loading state.
                mMainListView.dismissLoading();
                if (cityEntityList != null) {
                    mMainListView.updateCityListView(cityEntityList);

                    // 第一个城市的景点展示
                    if (cityEntityList.size() > 0) {
                        // The first city's scenes are shown by default. An empty city list updates
                        // only the cities and leaves the scene list as it was.
                        CityEntity cityEntity = cityEntityList.get(0);
                        mMainListView.updateSceneListView(cityEntity.getSceneList());
                    }
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                // On error, loading just ends; the lists keep their previous contents.
                mMainListView.dismissLoading();
            }
        });
    }

    @Override
    public void cityListViewClick(List<CityEntity> cityEntityList, int position) {
        // A new list is built so that updateCityListView, which clears its own list first, never
        // receives the list it is about to clear. The CityEntity objects inside are shared and
        // changed in place.
        List<CityEntity> cLists = new ArrayList<>();
        cLists.addAll(cityEntityList);

        List<SceneEntity> sLists = new ArrayList<>();
        for (int i = 0; i < cLists.size(); i++) {
            CityEntity cityEntity = cLists.get(i);
            // Exactly one city gets select 1; for example, position 2 of 4 gives 0, 0, 1, 0. A
            // position outside the range leaves every city at 0 and an empty scene list.
            if (i == position) {
                cityEntity.setSelect(1);
                sLists = cityEntity.getSceneList();
            } else {
                cityEntity.setSelect(0);
            }
            cLists.set(i, cityEntity);
        }

        // 更新城市信息
        mMainListView.updateCityListView(cLists);

        // 更新景点列表
        mMainListView.updateSceneListView(sLists);

    }

    @Override
    public void getSceneDetail(String id) {
        mMainListService.getSceneDetail(id, new ResponseListener<SceneEntity>() {
            @Override
            public void success(SceneEntity sceneEntity) {

            }

            @Override
            public void error(int errorCode, String errorMsg) {

            }
        });
    }
}
