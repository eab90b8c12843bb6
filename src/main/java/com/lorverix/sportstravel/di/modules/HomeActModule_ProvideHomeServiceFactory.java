/*
 * Factory that supplies HomeService by calling HomeActModule.provideHomeService.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final HomeActModule module;

  public HomeActModule_ProvideHomeServiceFactory(HomeActModule module) {
    this.module = module;
  }

  @Override
  public HomeService get() {
    // The module builds a new HomeServiceImpl on each call, so get() never reuses one. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHomeService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeService> create(HomeActModule module) {
    return new HomeActModule_ProvideHomeServiceFactory(module);
  }
}
