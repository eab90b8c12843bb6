/*
 * Declares a component, configured by GameNicknameModule, whose inject fills a
 * GameNicknameActivity's injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.current.view.GameNicknameActivity;
import com.lorverix.sportstravel.di.modules.GameNicknameModule;

import dagger.Component;

@Component(modules = GameNicknameModule.class)
public interface GameNicknameComponent {
    void inject(GameNicknameActivity gameNicknameActivity);
}
