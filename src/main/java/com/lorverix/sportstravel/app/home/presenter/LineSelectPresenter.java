/*
 * Requests the current user's info for the line-selection screen and passes a successful result to
 * the view. The view arrives through the @Inject constructor. The service is set by member
 * injection after construction, so getUserInfo must not run before injection completes.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.home.model.LineSelectService;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import javax.inject.Inject;

/**
 * 选择下载的线路 Presenter
 */

public class LineSelectPresenter implements LineSelectContract.Presenter {

    /**
     * Public so that the members injector can assign it directly after the constructor has run.
     */
    @Inject
    @NonNull
    public LineSelectService mLineSelectService;

    @NonNull
    private LineSelectContract.View mLineSelectView;

    @Inject
    public LineSelectPresenter(@NonNull LineSelectContract.View lineSelectView) {
        mLineSelectView = lineSelectView;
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
    public void getUserInfo() {
        mLineSelectService.getUserInfo(new ResponseListener<UserEntity>() {
            @Override
            public void error(int code, String msg) {

            }

            @Override
            public void success(UserEntity data) {
                mLineSelectView.getUserSuccess(data);
            }
        });
    }
}
