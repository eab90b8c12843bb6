/*
 * Dagger module that stores the view passed at construction and binds it as
 * CurrentGameContract.View. It also binds CurrentService to a CurrentServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.CurrentService;
import com.lorverix.sportstravel.app.current.model.CurrentServiceImpl;
import com.lorverix.sportstravel.app.current.presenter.CurrentGameContract;

import dagger.Provides;

@dagger.Module
public class CurrentGameModule {

    private CurrentGameContract.View mView;

    public CurrentGameModule(CurrentGameContract.View view) {
        mView = view;
    }

    @Provides
    public CurrentGameContract.View provideView() {
        return mView;
    }

    /**
     * Builds a new CurrentServiceImpl on every call, because the method has no scope annotation.
     */
    @Provides
    public CurrentService provideCurrentService() {
        return new CurrentServiceImpl();
    }

}
