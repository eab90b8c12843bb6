/*
 * Dagger Factory for HomeService that keeps the HomeModule passed in and calls its
 * provideHomeService on every get(), caching nothing between calls.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final HomeModule module;

  public HomeModule_ProvideHomeServiceFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeService get() {
    // A null from the module makes checkNotNull throw a NullPointerException with the given
    // message instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideHomeService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeService> create(HomeModule module) {
    return new HomeModule_ProvideHomeServiceFactory(module);
  }
}
