/*
 * Factory that produces FindsService by calling FindsModule.provideFindsService each time get()
 * runs.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.FindsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindsModule_ProvideFindsServiceFactory
    implements Factory<FindsService> {
  private final FindsModule module;

  public FindsModule_ProvideFindsServiceFactory(FindsModule module) {
    this.module = module;
  }

  @Override
  public FindsService get() {
    // A null from the module fails fast with NullPointerException. Otherwise the new
    // FindsServiceImpl is returned directly and is not cached.
    return Preconditions.checkNotNull(module.provideFindsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindsService> create(FindsModule module) {
    return new FindsModule_ProvideFindsServiceFactory(module);
  }
}
