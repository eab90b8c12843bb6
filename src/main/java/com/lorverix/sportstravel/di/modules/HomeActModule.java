/*
 * Dagger module that provides the HomeActContract.View stored at construction, and a HomeService
 * implemented by HomeServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeService;
import com.lorverix.sportstravel.app.home.model.HomeServiceImpl;
import com.lorverix.sportstravel.app.home.presenter.HomeActContract;

import dagger.Provides;

@dagger.Module
public class HomeActModule {

    private HomeActContract.View mView;

    public HomeActModule(HomeActContract.View view) {
        mView = view;
    }

    @Provides
    public HomeActContract.View provideView() {
        return mView;
    }

    /**
     * Unscoped, so every injection receives its own HomeServiceImpl.
     */
    @Provides
    public HomeService provideHomeService() {
        return new HomeServiceImpl();
    }


}
