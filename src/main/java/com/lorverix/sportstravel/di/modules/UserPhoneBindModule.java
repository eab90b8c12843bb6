/*
 * Dagger module for phone binding: the constructor stores the UserPhoneBindContract view,
 * provideView returns that same instance on every call, and provideLoginService creates a new
 * LoginServiceImpl each time because it is unscoped.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.app.user.login.model.LoginServiceImpl;
import com.lorverix.sportstravel.app.user.login.presenter.UserPhoneBindContract;

import dagger.Module;
import dagger.Provides;

@Module
public class UserPhoneBindModule {

    private UserPhoneBindContract.View mView;

    public UserPhoneBindModule(UserPhoneBindContract.View view) {
        mView = view;
    }

    @Provides
    public UserPhoneBindContract.View provideView() {
        return mView;
    }

    @Provides
    public LoginService provideLoginService(){
        return new LoginServiceImpl();
    }

}
