/*
 * Declares a component, configured by HomeActModule, whose inject fills a HomeActFragment's
 * injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.view.HomeActFragment;
import com.lorverix.sportstravel.di.modules.HomeActModule;

import dagger.Component;

@Component(modules = HomeActModule.class)
public interface HomeActComponent {
    void inject(HomeActFragment homeActFragment);
}
