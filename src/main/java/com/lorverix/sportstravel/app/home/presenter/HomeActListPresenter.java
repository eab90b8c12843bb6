/*
 * Fetches the catalogue selection through the service and hands the entity's data to the view when
 * a call succeeds. The view arrives through the injected constructor, and the service is
 * field-injected afterwards, so getCatalogueSelect can only run once injection has set
 * mHomeActListService. The lifecycle callbacks are empty.
 */
package com.lorverix.sportstravel.app.home.presenter;

import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.home.model.HomeActListService;
import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import javax.inject.Inject;

/**
 * 目录选择
 */
public class HomeActListPresenter implements HomeActListContract.Presenter {

    @NonNull
    private HomeActListContract.View mHomeActListView;

    @Inject
    @NonNull
    public HomeActListService mHomeActListService;

    /**
     * Only the view is set here; mHomeActListService is still null until field injection runs
     * after construction.
     */
    @Inject
    public HomeActListPresenter(@NonNull HomeActListContract.View mHomeActListView) {
        this.mHomeActListView = mHomeActListView;
    }

    @Override
    public void getCatalogueSelect() {
        mHomeActListService.getCatalogueSelect("", new ResponseListener<SceneSelectEntity>() {
            @Override
            public void success(SceneSelectEntity entity) {
                // A null entity or null data means the view gets no call and keeps whatever it
                // showed before.
                if (entity != null && entity.getData() != null) {
                    mHomeActListView.postData(entity.getData());
                }
            }

            // Failures produce no view call; errorCode and errorInfo go unused.
            @Override
            public void error(int errorCode, String errorInfo) {

            }
        });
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
