/*
 * Declares a Dagger component using HomeModule that injects a HomeListActivity;
 * DaggerHomeComponent implements it.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.view.HomeListActivity;
import com.lorverix.sportstravel.di.modules.HomeModule;

import dagger.Component;

@Component(modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeListActivity homeListActivity);
}
