/*
 * Dagger module for the login screen. It holds the view given to its constructor and hands it out,
 * and it gives each LoginService injection a new LoginServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.app.user.login.model.LoginServiceImpl;
import com.lorverix.sportstravel.app.user.login.presenter.LoginContract;

import dagger.Provides;

@dagger.Module
public class LoginModule {

    private LoginContract.View mView;

    public LoginModule(LoginContract.View view) {
        mView = view;
    }

    @Provides
    public LoginContract.View provideView() {
        return mView;
    }

    @Provides
    public LoginService provideLoginService() {
        return new LoginServiceImpl();
    }
}
