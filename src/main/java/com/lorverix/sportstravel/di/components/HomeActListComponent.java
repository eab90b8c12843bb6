/*
 * Declares a component configured by HomeActListModule whose inject fills a
 * HomeActListCountyActivity's injected members, despite the module's name.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.view.HomeActListCountyActivity;
import com.lorverix.sportstravel.di.modules.HomeActListModule;

import dagger.Component;

@Component(modules = HomeActListModule.class)
public interface HomeActListComponent {
    void inject(HomeActListCountyActivity homeActListActivity);
}
