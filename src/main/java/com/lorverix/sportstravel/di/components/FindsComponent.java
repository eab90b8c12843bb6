/*
 * Declares a component, configured by FindsModule, whose inject fills a FindsActivity's injected
 * members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.current.view.FindsActivity;
import com.lorverix.sportstravel.di.modules.FindsModule;

import dagger.Component;

@Component(modules = FindsModule.class)
public interface FindsComponent {
    void inject(FindsActivity activity);
}
