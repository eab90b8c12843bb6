/*
 * Factory that supplies FindsService through FindsActListModule.provideFindsService and checks the
 * result for null.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.FindsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindsActListModule_ProvideFindsServiceFactory
    implements Factory<FindsService> {
  private final FindsActListModule module;

  public FindsActListModule_ProvideFindsServiceFactory(FindsActListModule module) {
    this.module = module;
  }

  @Override
  public FindsService get() {
    // Nothing is cached here: every get() calls the module, which builds a new FindsServiceImpl. A
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFindsService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindsService> create(FindsActListModule module) {
    return new FindsActListModule_ProvideFindsServiceFactory(module);
  }
}
