/*
 * Declares a component, configured by SettingModule, whose inject fills a SettingActivity's
 * injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.setting.SettingActivity;
import com.lorverix.sportstravel.di.modules.SettingModule;

import dagger.Component;

@Component(modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}
