/*
 * Pairs the view and presenter interfaces for the city and scene list screen. The presenter loads
 * cities with their scenes and handles city taps, and it reports back only through the view's
 * loading and list-update methods.
 */
package com.lorverix.sportstravel.app.mainlist;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.homes.CityEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;

import java.util.List;

public interface MainListContract {
    interface View extends BaseView {

        // 显示加载中
        void showLoading();

        // 隐藏加载中
        void dismissLoading();

        // 更新城市列表
        void updateCityListView(List<CityEntity> cityEntityList);

        // 更新景点列表
        void updateSceneListView(List<SceneEntity> sceneEntityList);

        // 景点选择
        void sceneSelect(SceneEntity sceneEntity);
    }

    interface Presenter extends BasePresenter {

        // 获取城市和景点列表
        void getCityList();

        // 城市列表的点击事件
        void cityListViewClick(List<CityEntity> cityEntityList, int position);

        void getSceneDetail(String sid);

    }
}
