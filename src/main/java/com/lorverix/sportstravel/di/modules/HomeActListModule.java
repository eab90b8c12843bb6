/*
 * Dagger module that keeps the HomeActListContract.View given at construction. It provides that
 * view together with a HomeActListService implemented by HomeActListServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeActListService;
import com.lorverix.sportstravel.app.home.model.HomeActListServiceImpl;
import com.lorverix.sportstravel.app.home.presenter.HomeActListContract;

import dagger.Provides;

@dagger.Module
public class HomeActListModule {

    private HomeActListContract.View mView;

    public HomeActListModule(HomeActListContract.View view) {
        mView = view;
    }

    @Provides
    public HomeActListContract.View provideView() {
        return mView;
    }

    /**
     * Each call builds a new HomeActListServiceImpl, because the binding has no scope.
     */
    @Provides
    public HomeActListService provideHomeActListService() {
        return new HomeActListServiceImpl();
    }


}
