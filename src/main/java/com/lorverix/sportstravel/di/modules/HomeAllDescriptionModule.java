/*
 * Dagger module that holds the HomeAllDescriptionContract.View from its constructor and supplies
 * it. It also supplies a HomeAllDescriptionService backed by HomeAllDescriptionServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeAllDescriptionService;
import com.lorverix.sportstravel.app.home.model.HomeAllDescriptionServiceImpl;
import com.lorverix.sportstravel.app.home.presenter.HomeAllDescriptionContract;

import dagger.Provides;

@dagger.Module
public class HomeAllDescriptionModule {

    private HomeAllDescriptionContract.View mView;

    public HomeAllDescriptionModule(HomeAllDescriptionContract.View view) {
        mView = view;
    }

    @Provides
    public HomeAllDescriptionContract.View provideView() {
        return mView;
    }

    /**
     * Creates a fresh HomeAllDescriptionServiceImpl for every request, since no scope is declared.
     */
    @Provides
    public HomeAllDescriptionService provideHomeAllDescriptionService() {
        return new HomeAllDescriptionServiceImpl();
    }


}
