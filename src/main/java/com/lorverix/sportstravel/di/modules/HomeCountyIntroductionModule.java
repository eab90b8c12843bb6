/*
 * Dagger module for the home county introduction feature: the constructor stores the view,
 * provideView returns that same instance on every call, and provideHomeCountyIntroductionService
 * builds a new HomeCountyIntroducitionServiceImpl each time because the method has no scope
 * annotation.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeCountyIntroducitionServiceImpl;
import com.lorverix.sportstravel.app.home.model.HomeCountyIntroductionService;
import com.lorverix.sportstravel.app.home.presenter.HomeCountyIntroductionContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeCountyIntroductionModule {

    private HomeCountyIntroductionContract.View mView;

    public HomeCountyIntroductionModule(HomeCountyIntroductionContract.View view) {
        mView = view;
    }

    @Provides
    public HomeCountyIntroductionContract.View provideView(){
        return mView;
    }

    @Provides
    public HomeCountyIntroductionService provideHomeCountyIntroductionService(){
        return new HomeCountyIntroducitionServiceImpl();
    }

}
