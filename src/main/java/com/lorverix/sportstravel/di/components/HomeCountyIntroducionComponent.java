/*
 * Declares a component configured by HomeCountyIntroductionModule whose inject fills a
 * HomeCountyIntroductionFragment's injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.view.HomeCountyIntroductionFragment;
import com.lorverix.sportstravel.di.modules.HomeCountyIntroductionModule;

import dagger.Component;

@Component(modules = HomeCountyIntroductionModule.class)
public interface HomeCountyIntroducionComponent {
    void inject(HomeCountyIntroductionFragment homeCountyIntroductionFragment);
}
