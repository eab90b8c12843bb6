/*
 * Declares a component, configured by FindsThemeListModule, whose inject fills a
 * FindsThemeListActivity's injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.current.view.FindsThemeListActivity;
import com.lorverix.sportstravel.di.modules.FindsThemeListModule;

import dagger.Component;

@Component(modules = FindsThemeListModule.class)
public interface FindsThemeListComponent {
    void inject(FindsThemeListActivity activity);
}
