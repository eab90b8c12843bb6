/*
 * Dagger module that binds the HomeActListSceneFragmentContract.View passed to its constructor,
 * and a HomeActListSceneFragmentService created as a HomeActListSceneFragmentServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeActListSceneFragmentService;
import com.lorverix.sportstravel.app.home.model.HomeActListSceneFragmentServiceImpl;
import com.lorverix.sportstravel.app.home.presenter.HomeActListSceneFragmentContract;

import dagger.Provides;

@dagger.Module
public class HomeActListSceneFragmentModule {

    private HomeActListSceneFragmentContract.View mView;

    public HomeActListSceneFragmentModule(HomeActListSceneFragmentContract.View view) {
        mView = view;
    }

    @Provides
    public HomeActListSceneFragmentContract.View provideView() {
        return mView;
    }

    /**
     * The factory class refers to this misspelled name exactly as written, so rename both
     * together. Each call returns a new implementation instance.
     */
    @Provides
    public HomeActListSceneFragmentService provideHomeActListSceneFragmetService() {
        return new HomeActListSceneFragmentServiceImpl();
    }

}
