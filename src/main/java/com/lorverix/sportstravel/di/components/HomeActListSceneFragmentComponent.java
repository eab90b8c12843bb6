/*
 * Declares a component, configured by HomeActListSceneFragmentModule, whose inject fills a
 * HomeActListSceneFragment's injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.view.HomeActListSceneFragment;
import com.lorverix.sportstravel.di.modules.HomeActListSceneFragmentModule;

import dagger.Component;

@Component(modules = HomeActListSceneFragmentModule.class)
public interface HomeActListSceneFragmentComponent {
    void inject(HomeActListSceneFragment homeActListSceneFragment);
}
