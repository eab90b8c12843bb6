/*
 * Declares a component, configured by HomeAllDescriptionModule, whose inject fills a
 * HomeAllDescriptionActivity's injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.view.HomeAllDescriptionActivity;
import com.lorverix.sportstravel.di.modules.HomeAllDescriptionModule;

import dagger.Component;

@Component(modules = HomeAllDescriptionModule.class)
public interface HomeAllDescriptionComponent {
    void inject(HomeAllDescriptionActivity homeAllDescriptionActivity);
}
