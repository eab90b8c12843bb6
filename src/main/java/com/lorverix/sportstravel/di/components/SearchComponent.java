/*
 * Declares a component, configured by SearchModule, whose inject fills a SearchActivity's injected
 * members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.view.SearchActivity;
import com.lorverix.sportstravel.di.modules.SearchModule;

import dagger.Component;

@Component(modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchActivity searchActivity);
}
