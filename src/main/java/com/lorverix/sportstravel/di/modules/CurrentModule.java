package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.CurrentService;
import com.lorverix.sportstravel.app.current.model.CurrentServiceImpl;
import com.lorverix.sportstravel.app.current.presenter.CurrentContract;

import dagger.Provides;

/**
 * Supplies the view passed in and a new CurrentServiceImpl per request; no scope means no sharing
 * between injection points.
 */
@dagger.Module
public class CurrentModule {

    private CurrentContract.View mView;

    public CurrentModule(CurrentContract.View view) {
        mView = view;
    }

    @Provides
    public CurrentContract.View provideView() {
        return mView;
    }

    @Provides
    public CurrentService provideCurrentService() {
        return new CurrentServiceImpl();
    }

}
