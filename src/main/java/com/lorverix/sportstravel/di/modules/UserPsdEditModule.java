/*
 * Dagger module for the UserPsdEdit feature: the constructor stores the UserPsdEditContract view,
 * provideView returns that same instance on every call, and provideUserAccountService creates a
 * new UserAccountServiceImpl each time because it is unscoped.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;
import com.lorverix.sportstravel.app.user.info.model.UserAccountServiceImpl;
import com.lorverix.sportstravel.app.user.info.presenter.UserPsdEditContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserPsdEditModule {

    private UserPsdEditContract.View mView;

    public UserPsdEditModule(UserPsdEditContract.View view) {
        mView = view;
    }

    @Provides
    public UserPsdEditContract.View provideView() {
        return mView;
    }

    @Provides
    public UserAccountService provideUserAccountService() {
        return new UserAccountServiceImpl();
    }

}
