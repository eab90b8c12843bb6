/*
 * Dagger module for the user screen. It keeps the view given to its constructor and hands it out,
 * and it gives each UserService injection a new UserServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.model.UserService;
import com.lorverix.sportstravel.app.user.info.model.UserServiceImpl;
import com.lorverix.sportstravel.app.user.info.presenter.UserContract;

import dagger.Provides;

@dagger.Module
public class UserModule {

    private UserContract.View mView;

    public UserModule(UserContract.View view) {
        mView = view;
    }

    @Provides
    public UserContract.View provideView() {
        return mView;
    }

    @Provides
    public UserService provideUserService() {
        return new UserServiceImpl();
    }
}
