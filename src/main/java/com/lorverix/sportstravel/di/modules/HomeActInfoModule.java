/*
 * Dagger module that holds a HomeActInfoContract.View from its constructor and provides it. It
 * also provides a HomeActInfoService created as a HomeActInfoServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeActInfoService;
import com.lorverix.sportstravel.app.home.model.HomeActInfoServiceImpl;
import com.lorverix.sportstravel.app.home.presenter.HomeActInfoContract;

import dagger.Provides;

@dagger.Module
public class HomeActInfoModule {

    private HomeActInfoContract.View mView;

    public HomeActInfoModule(HomeActInfoContract.View view) {
        mView = view;
    }

    @Provides
    public HomeActInfoContract.View provideView() {
        return mView;
    }

    /**
     * Unscoped provider: every request builds a separate HomeActInfoServiceImpl.
     */
    @Provides
    public HomeActInfoService provideHomeActInfoService() {
        return new HomeActInfoServiceImpl();
    }


}
