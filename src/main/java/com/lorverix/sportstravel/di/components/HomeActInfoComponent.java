/*
 * Declares a component, configured by HomeActInfoModule, whose inject fills a
 * HomeActInfoActivity's injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.view.HomeActInfoActivity;
import com.lorverix.sportstravel.di.modules.HomeActInfoModule;

import dagger.Component;

@Component(modules = HomeActInfoModule.class)
public interface HomeActInfoComponent {
    void inject(HomeActInfoActivity homeActInfoActivity);
}
