/*
 * Loads one scene's details and its activity list for the details screen. The request goes to a
 * HomeMapServiceImpl built in the constructor. The lifecycle hooks do nothing.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.HomeMapService;
import com.lorverix.sportstravel.app.home.model.HomeMapServiceImpl;
import com.lorverix.sportstravel.entity.homes.HomeSceneMapEntity;
import com.lorverix.sportstravel.response.ResponseListener;

public class HomeSceneDetailsPresenter implements HomeSceneDetailsContract.Presenter {

    private HomeSceneDetailsContract.View mView;
    private HomeMapService mHomeMapService;

    public HomeSceneDetailsPresenter(HomeSceneDetailsContract.View mView) {
        this.mView = mView;
        mHomeMapService = new HomeMapServiceImpl();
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
    public void getSceneDetailsAndActList(String sceneId) {
        // Loading is shown before the request so both callbacks can dismiss it first. After that,
        // the view gets either the entity or the message; the error code is dropped.
        mView.showLoading();
        mHomeMapService.getSceneDetailsAndActList(sceneId, new ResponseListener<HomeSceneMapEntity>() {
            @Override
            public void error(int code, String msg) {
                mView.dismissLoading();
                mView.getSceneDetailsAndActListFail(msg);
            }

            @Override
            public void success(HomeSceneMapEntity data) {
                mView.dismissLoading();
                mView.getSceneDetailsAndActListSuccess(data);
            }
        });
    }
}
