/*
 * Dagger module for the main list feature: the constructor stores the MainListContract view,
 * provideView always returns that stored instance, and provideMainListService creates a new
 * MainListServiceImpl on each call because it is unscoped.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.mainlist.MainListContract;
import com.lorverix.sportstravel.app.mainlist.model.MainListService;
import com.lorverix.sportstravel.app.mainlist.model.MainListServiceImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class MainListModule {

    private MainListContract.View mView;

    public MainListModule(MainListContract.View view) {
        mView = view;
    }

    @Provides
    public MainListContract.View provideView(){
        return mView;
    }

    @Provides
    public MainListService provideMainListService(){
        return new MainListServiceImpl();
    }

}
