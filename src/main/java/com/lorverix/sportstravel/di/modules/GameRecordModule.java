/*
 * Dagger module that provides the GameRecordContract.View stored at construction, and a
 * UserService implemented by UserServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.model.UserService;
import com.lorverix.sportstravel.app.user.info.model.UserServiceImpl;
import com.lorverix.sportstravel.app.user.info.presenter.GameRecordContract;

import dagger.Provides;

@dagger.Module
public class GameRecordModule {

    private GameRecordContract.View mView;

    public GameRecordModule(GameRecordContract.View view) {
        mView = view;
    }

    @Provides
    public GameRecordContract.View provideView() {
        return mView;
    }

    /**
     * Makes a new UserServiceImpl on every call; the module caches nothing.
     */
    @Provides
    public UserService provideUserService() {
        return new UserServiceImpl();
    }

}
