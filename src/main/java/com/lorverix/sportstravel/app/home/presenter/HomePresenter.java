/*
 * Presents the home screen's scene details and the activity lists tied to them. getSceneDetails
 * shows the scene and then chains into getHomesActListWithLabels. That call saves both activity
 * lists locally before the view gets the result. requestUserLocation starts LocationService rather
 * than returning a fix, and showGuardView posts a guide event only while the stored flag is 0.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.home.model.HomeService;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.homes.HomesEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.service.LocationService;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.GuardEvent;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter implements HomeContract.Presenter {

    @NonNull
    private HomeContract.View mHomeView;

    /**
     * Set by HomePresenter_MembersInjector after construction; every request goes through it.
     */
    @Inject
    @NonNull
    public HomeService mHomeService;

    @Inject
    public HomePresenter(@NonNull HomeContract.View view) {
        mHomeView = view;
    }

    /**
     * 获取场景详情
     *
     * @param sid
     */
    @Override
    public void getSceneDetails(final String sid, final double lng, final double lat, final int userType) {
        mHomeService.getSceneDetails(sid, lng, lat, new ResponseListener<SceneEntity>() {
            @Override
            public void success(SceneEntity data) {
                // The activity list is requested only after the details succeed, with the same id
                // and coordinates and with userType as the list type. The loading indicator stays
                // up until that second request ends.
                mHomeView.showSceneDetails(data);
                getHomesActListWithLabels(sid, lng, lat, userType);
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                // A details failure ends loading without a failure callback and without requesting
                // the list.
                mHomeView.dismissSceneDetailsLoading();
            }
        });
    }

    /**
     * 获取相关活动列表
     *  @param sid
     * @param lng
     * @param lat
     * @param type
     */
    @Override
    public void getHomesActListWithLabels(String sid, double lng, double lat, int type) {
        mHomeService.getHomesActListWithLabels(sid, lng, lat, type, new ResponseListener<HomesEntity>() {
            @Override
            public void success(HomesEntity data) {
                // Loading is dismissed before the null check, so it ends even when the data is
                // null.
                mHomeView.dismissSceneDetailsLoading();
                if (data != null) {
                    // Both lists are stored before the view is told, and null data skips storing
                    // and the success callback alike.
                    saveHomeActListToLocal(data.getActList());
                    saveHomeRecommendActListToLocal(data.getActRecommendList());
                    mHomeView.getHomesActListWithLabelsSuccess(data);
                }
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                mHomeView.dismissSceneDetailsLoading();
                mHomeView.getHomesActListWithLabelsFail(errorMessage);
            }

        });
    }

    @Override
    public void saveHomeActListToLocal(List<ActivityEntity> activityEntityList) {
        mHomeService.saveHomesActListToLocal(activityEntityList);
    }

    @Override
    public void saveHomeRecommendActListToLocal(List<ActivityEntity> activityEntityList) {
        mHomeService.saveHomesRecommendActListToLocal(activityEntityList);
    }


    @Override
    public void requestUserLocation(Context context) {
        // Loading is shown here, but the fix itself is not delivered by this presenter; it only
        // starts LocationService with type 0.
        mHomeView.showSceneDetailsLoading();
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra("type", 0);
        context.startService(intent);
    }

    @Override
    public void showGuardView() {
        int flag = SharedPreferencesManager.getHomeGuardFlag(MyApplication.getInstance());
        // With a flag of 0 a GuardEvent of type 0 goes out on the default EventBus; any other
        // value posts nothing.
        if (flag == 0) {
            GuardEvent guardEvent = new GuardEvent();
            guardEvent.setType(0);
            EventBus.getDefault().post(guardEvent);
        }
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
}
