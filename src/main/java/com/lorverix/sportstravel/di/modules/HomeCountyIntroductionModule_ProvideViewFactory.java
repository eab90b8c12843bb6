package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.presenter.HomeCountyIntroductionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes HomeCountyIntroductionModule.provideView as a Factory so a component can fetch the
 * county introduction view on demand; create is the static equivalent of the constructor.
 */
public final class HomeCountyIntroductionModule_ProvideViewFactory implements Factory<HomeCountyIntroductionContract.View> {
  private final HomeCountyIntroductionModule module;

  public HomeCountyIntroductionModule_ProvideViewFactory(HomeCountyIntroductionModule module) {
    this.module = module;
  }

  /**
   * Each get calls the module again rather than storing the result; a null view causes a
   * NullPointerException.
   */
  @Override
  public HomeCountyIntroductionContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeCountyIntroductionContract.View> create(HomeCountyIntroductionModule module) {
    return new HomeCountyIntroductionModule_ProvideViewFactory(module);
  }
}
