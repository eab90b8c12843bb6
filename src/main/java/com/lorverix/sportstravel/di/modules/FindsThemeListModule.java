/*
 * Dagger module that provides the FindsThemeListContract.View given to its constructor, and a
 * FindsService backed by FindsServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.FindsService;
import com.lorverix.sportstravel.app.current.model.FindsServiceImpl;
import com.lorverix.sportstravel.app.current.presenter.FindsThemeListContract;

import dagger.Provides;

@dagger.Module
public class FindsThemeListModule {

    /**
     * Kept for the module's lifetime; every provideView call returns this same object.
     */
    private FindsThemeListContract.View mView;

    public FindsThemeListModule(FindsThemeListContract.View view) {
        mView = view;
    }

    @Provides
    public FindsThemeListContract.View provideView() {
        return mView;
    }

    @Provides
    public FindsService provideFindsService() {
        return new FindsServiceImpl();
    }


}
