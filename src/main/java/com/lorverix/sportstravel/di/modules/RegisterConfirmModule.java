/*
 * Dagger module for register confirmation: the constructor stores the RegisterConfirmContract
 * view, provideView returns that same instance each call, and provideLoginService creates a new
 * LoginServiceImpl on every call because it is unscoped.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.app.user.login.model.LoginServiceImpl;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterConfirmContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterConfirmModule {

    private RegisterConfirmContract.View mView;

    public RegisterConfirmModule(RegisterConfirmContract.View view) {
        mView = view;
    }

    @Provides
    public RegisterConfirmContract.View provideView(){
        return mView;
    }

    @Provides
    public LoginService provideLoginService(){
        return new LoginServiceImpl();
    }

}
