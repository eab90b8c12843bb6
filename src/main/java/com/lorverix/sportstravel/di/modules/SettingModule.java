/*
 * Dagger module for settings: the constructor stores the SettingContract view, provideView returns
 * that same instance on every call, and provideSettingService creates a new SettingServiceImpl
 * each time because it is unscoped.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.setting.SettingContract;
import com.lorverix.sportstravel.app.user.setting.model.SettingService;
import com.lorverix.sportstravel.app.user.setting.model.SettingServiceImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    private SettingContract.View mView;

    public SettingModule(SettingContract.View view) {
        mView = view;
    }

    @Provides
    public SettingContract.View provideView(){
        return mView;
    }

    @Provides
    public SettingService provideSettingService(){
        return new SettingServiceImpl();
    }

}
