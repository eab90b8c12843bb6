/*
 * Pairs the home screen's view and presenter. The presenter asks for the user's location, loads
 * scene details and labelled activity lists, stores the lists locally and shows the guide. The
 * view receives the scene, the list result or failure message, and the loading toggles.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.content.Context;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.homes.HomesEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {

        void initActivityListViewPager();

        void showSceneDetails(SceneEntity sceneEntity);

        void showSceneDetailsLoading();

        void dismissSceneDetailsLoading();

        void getHomesActListWithLabelsSuccess(HomesEntity homesEntity);
        void getHomesActListWithLabelsFail(String message);
    }

    interface Presenter extends BasePresenter {
        void requestUserLocation(Context context);

        /**
         * HomePresenter passes the last argument on unchanged as the type for the activity-list
         * request made after the details arrive.
         */
        void getSceneDetails(String sid, double lng, double lat, final int type);

        void getHomesActListWithLabels(String sid, double lng, double lat, int type);

        void saveHomeActListToLocal(List<ActivityEntity> list);

        void saveHomeRecommendActListToLocal(List<ActivityEntity> list);

        void showGuardView();
    }
}
