/*
 * Declares a component configured by NicknameModule whose inject fills a UserNicknameActivity's
 * injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.info.view.UserNicknameActivity;
import com.lorverix.sportstravel.di.modules.NicknameModule;

import dagger.Component;

@Component(modules = NicknameModule.class)
public interface NicknameComponent {
    void inject(UserNicknameActivity nicknameActivity);
}
