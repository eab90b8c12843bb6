/*
 * Declares a component, configured by MainListModule, whose inject fills a MainListActivity's
 * injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.mainlist.MainListActivity;
import com.lorverix.sportstravel.di.modules.MainListModule;

import dagger.Component;

@Component(modules = MainListModule.class)
public interface MainListComponent {
    void inject(MainListActivity mainListActivity);
}
