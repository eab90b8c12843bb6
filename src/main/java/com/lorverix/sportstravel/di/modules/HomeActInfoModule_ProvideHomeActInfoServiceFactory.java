/*
 * Factory that produces HomeActInfoService by calling HomeActInfoModule.provideHomeActInfoService
 * and checking the result for null.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeActInfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActInfoModule_ProvideHomeActInfoServiceFactory
    implements Factory<HomeActInfoService> {
  private final HomeActInfoModule module;

  public HomeActInfoModule_ProvideHomeActInfoServiceFactory(HomeActInfoModule module) {
    this.module = module;
  }

  @Override
  public HomeActInfoService get() {
    // Nothing is cached, so each get() gives a new HomeActInfoServiceImpl. A null from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHomeActInfoService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActInfoService> create(HomeActInfoModule module) {
    return new HomeActInfoModule_ProvideHomeActInfoServiceFactory(module);
  }
}
