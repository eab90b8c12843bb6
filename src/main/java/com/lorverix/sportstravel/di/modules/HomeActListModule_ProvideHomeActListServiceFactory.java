/*
 * Factory that returns HomeActListService by calling HomeActListModule on each get().
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeActListService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActListModule_ProvideHomeActListServiceFactory
    implements Factory<HomeActListService> {
  private final HomeActListModule module;

  public HomeActListModule_ProvideHomeActListServiceFactory(HomeActListModule module) {
    this.module = module;
  }

  @Override
  public HomeActListService get() {
    // The module makes a new HomeActListServiceImpl every time, so successive calls return
    // distinct objects. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHomeActListService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but the result is typed as Factory.
   */
  public static Factory<HomeActListService> create(HomeActListModule module) {
    return new HomeActListModule_ProvideHomeActListServiceFactory(module);
  }
}
