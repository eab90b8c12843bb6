/*
 * Dagger module for the nickname feature: the constructor stores the NicknameContract view,
 * provideView returns that same instance, and provideUserAccountService creates a new
 * UserAccountServiceImpl on every call because it is unscoped.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;
import com.lorverix.sportstravel.app.user.info.model.UserAccountServiceImpl;
import com.lorverix.sportstravel.app.user.info.presenter.NicknameContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NicknameModule {

    private NicknameContract.View mView;

    public NicknameModule(NicknameContract.View view) {
        mView = view;
    }

    @Provides
    public NicknameContract.View provideView() {
        return mView;
    }

    @Provides
    public UserAccountService provideUserAccountService() {
        return new UserAccountServiceImpl();
    }

}
