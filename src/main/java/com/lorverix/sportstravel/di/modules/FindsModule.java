/*
 * Dagger module that exposes the FindsContract.View supplied at construction, and a FindsService
 * created as a new FindsServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.FindsService;
import com.lorverix.sportstravel.app.current.model.FindsServiceImpl;
import com.lorverix.sportstravel.app.current.presenter.FindsContract;

import dagger.Provides;

@dagger.Module
public class FindsModule {

    private FindsContract.View mView;

    public FindsModule(FindsContract.View view) {
        mView = view;
    }

    @Provides
    public FindsContract.View provideView() {
        return mView;
    }

    /**
     * Each call creates a separate FindsServiceImpl, because the method carries no scope.
     */
    @Provides
    public FindsService provideFindsService() {
        return new FindsServiceImpl();
    }


}
