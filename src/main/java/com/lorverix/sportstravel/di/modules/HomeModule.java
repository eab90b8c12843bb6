/*
 * Supplies the home list screen's view and HomeService to DaggerHomeComponent. The view is fixed
 * when the module is constructed, while each service call builds a new object.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeService;
import com.lorverix.sportstravel.app.home.model.HomeServiceImpl;
import com.lorverix.sportstravel.app.home.presenter.HomeContract;

import dagger.Provides;

@dagger.Module
public class HomeModule {

    private HomeContract.View mView;

    public HomeModule(HomeContract.View view) {
        mView = view;
    }

    @Provides
    public HomeContract.View provideView() {
        // Returns whatever was passed to the constructor, so a null view fails only later, in
        // HomeModule_ProvideViewFactory.get.
        return mView;
    }

    @Provides
    public HomeService provideHomeService() {
        // Creates a new HomeServiceImpl on every call of this method.
        return new HomeServiceImpl();
    }
}
