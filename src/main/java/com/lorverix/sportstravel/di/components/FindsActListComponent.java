/*
 * Declares a component, configured by FindsActListModule, whose inject fills a
 * FindsActListActivity's injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.current.view.FindsActListActivity;
import com.lorverix.sportstravel.di.modules.FindsActListModule;

import dagger.Component;

@Component(modules = FindsActListModule.class)
public interface FindsActListComponent {
    void inject(FindsActListActivity activity);
}
