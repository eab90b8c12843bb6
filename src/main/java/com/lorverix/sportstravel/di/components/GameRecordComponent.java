/*
 * Declares a component, configured by GameRecordModule, whose inject fills a GameRecordActivity's
 * injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.info.view.GameRecordActivity;
import com.lorverix.sportstravel.di.modules.GameRecordModule;

import dagger.Component;

@Component(modules = GameRecordModule.class)
public interface GameRecordComponent {
    void inject(GameRecordActivity gameRecordActivity);
}
