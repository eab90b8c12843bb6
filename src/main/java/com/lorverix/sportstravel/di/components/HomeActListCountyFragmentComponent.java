/*
 * Declares a component, configured by HomeActListCountyFragmentModule, whose inject fills a
 * HomeActListCountyFragment's injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.view.HomeActListCountyFragment;
import com.lorverix.sportstravel.di.modules.HomeActListCountyFragmentModule;

import dagger.Component;

@Component(modules = HomeActListCountyFragmentModule.class)
public interface HomeActListCountyFragmentComponent {
    void inject(HomeActListCountyFragment homeActListCountyFragment);
}
