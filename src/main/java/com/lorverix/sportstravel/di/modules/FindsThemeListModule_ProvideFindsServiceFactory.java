/*
 * Factory that hands out FindsService by calling FindsThemeListModule and checking that the result
 * is not null.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.FindsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindsThemeListModule_ProvideFindsServiceFactory
    implements Factory<FindsService> {
  private final FindsThemeListModule module;

  public FindsThemeListModule_ProvideFindsServiceFactory(FindsThemeListModule module) {
    this.module = module;
  }

  @Override
  public FindsService get() {
    // Every get() asks the module again, so each call gives a new FindsServiceImpl. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideFindsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory, the same as calling the constructor.
   */
  public static Factory<FindsService> create(FindsThemeListModule module) {
    return new FindsThemeListModule_ProvideFindsServiceFactory(module);
  }
}
