/*
 * Dagger Factory that supplies HomeCountyIntroductionService by delegating to the module it
 * received at construction. Each get() calls provideHomeCountyIntroductionService again and caches
 * nothing, so with the shown module every request yields a fresh implementation.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeCountyIntroductionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeCountyIntroductionModule_ProvideHomeCountyIntroductionServiceFactory
    implements Factory<HomeCountyIntroductionService> {
  private final HomeCountyIntroductionModule module;

  public HomeCountyIntroductionModule_ProvideHomeCountyIntroductionServiceFactory(
      HomeCountyIntroductionModule module) {
    this.module = module;
  }

  @Override
  public HomeCountyIntroductionService get() {
    // A null result makes checkNotNull throw a NullPointerException with this message, enforcing
    // the non-@Nullable binding.
    return Preconditions.checkNotNull(
        module.provideHomeCountyIntroductionService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeCountyIntroductionService> create(HomeCountyIntroductionModule module) {
    return new HomeCountyIntroductionModule_ProvideHomeCountyIntroductionServiceFactory(module);
  }
}
