/*
 * Dagger module for user account details: the constructor stores the UserAccountContract view,
 * provideView returns that same instance on every call, and provideUserAccountService creates a
 * new UserAccountServiceImpl each time because it is unscoped.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;
import com.lorverix.sportstravel.app.user.info.model.UserAccountServiceImpl;
import com.lorverix.sportstravel.app.user.info.presenter.UserAccountContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserAccountModule {

    private UserAccountContract.View mView;

    public UserAccountModule(UserAccountContract.View view) {
        mView = view;
    }

    @Provides
    public UserAccountContract.View provideView() {
        return mView;
    }

    @Provides
    public UserAccountService provideUserAccountService() {
        return new UserAccountServiceImpl();
    }

}
