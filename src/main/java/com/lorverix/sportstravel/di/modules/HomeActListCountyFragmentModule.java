/*
 * Dagger module that binds the HomeActListFragmentContract.View supplied to its constructor, and a
 * HomeActListFragmentService backed by HomeActListFragmentServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeActListFragmentService;
import com.lorverix.sportstravel.app.home.model.HomeActListFragmentServiceImpl;
import com.lorverix.sportstravel.app.home.presenter.HomeActListFragmentContract;

import dagger.Provides;

@dagger.Module
public class HomeActListCountyFragmentModule {

    private HomeActListFragmentContract.View mView;

    public HomeActListCountyFragmentModule(HomeActListFragmentContract.View view) {
        mView = view;
    }

    @Provides
    public HomeActListFragmentContract.View provideView() {
        return mView;
    }

    @Provides
    public HomeActListFragmentService provideHomeActListFragmetService() {
        return new HomeActListFragmentServiceImpl();
    }

}
