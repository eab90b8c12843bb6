/*
 * Pairs a scene details view and presenter: a scene id yields the details and activity list in one
 * entity, or a failure message, with loading shown meanwhile.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.homes.HomeSceneMapEntity;

public interface HomeSceneDetailsContract {

    interface View extends BaseView {
        void getSceneDetailsAndActListSuccess(HomeSceneMapEntity homeSceneMapEntity);
        void getSceneDetailsAndActListFail(String message);

        void showLoading();
        void dismissLoading();
    }

    interface Presenter extends BasePresenter {
        void getSceneDetailsAndActList(String sceneId);
    }
}
