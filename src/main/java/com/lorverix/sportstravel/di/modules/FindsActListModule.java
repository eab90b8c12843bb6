/*
 * Dagger module that binds the FindsActListContract.View passed to its constructor, and a
 * FindsService implemented by FindsServiceImpl, for any component that installs it.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.FindsService;
import com.lorverix.sportstravel.app.current.model.FindsServiceImpl;
import com.lorverix.sportstravel.app.current.presenter.FindsActListContract;

import dagger.Provides;

@dagger.Module
public class FindsActListModule {

    private FindsActListContract.View mView;

    public FindsActListModule(FindsActListContract.View view) {
        mView = view;
    }

    @Provides
    public FindsActListContract.View provideView() {
        return mView;
    }

    /**
     * Returns a fresh FindsServiceImpl on each call; the module keeps no reference to it.
     */
    @Provides
    public FindsService provideFindsService() {
        return new FindsServiceImpl();
    }

}
