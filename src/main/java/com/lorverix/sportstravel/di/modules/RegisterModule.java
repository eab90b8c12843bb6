/*
 * Dagger module for registration: the constructor stores the RegisterContract view, provideView
 * returns that same instance each time, and provideLoginService creates a new LoginServiceImpl on
 * every call because it is unscoped.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.app.user.login.model.LoginServiceImpl;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {
    private RegisterContract.View mView;

    public RegisterModule(RegisterContract.View view) {
        mView = view;
    }

    @Provides
    public RegisterContract.View provideView() {
        return mView;
    }

    @Provides
    public LoginService provideLoginService(){
        return new LoginServiceImpl();
    }
}
