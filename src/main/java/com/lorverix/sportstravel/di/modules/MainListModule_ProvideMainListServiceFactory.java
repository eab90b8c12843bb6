/*
 * Dagger Factory for MainListService. It holds the MainListModule given at construction, and each
 * get() calls provideMainListService again, so with the shown module every request yields a new
 * MainListServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.mainlist.model.MainListService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainListModule_ProvideMainListServiceFactory
    implements Factory<MainListService> {
  private final MainListModule module;

  public MainListModule_ProvideMainListServiceFactory(MainListModule module) {
    this.module = module;
  }

  @Override
  public MainListService get() {
    // A null from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideMainListService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainListService> create(MainListModule module) {
    return new MainListModule_ProvideMainListServiceFactory(module);
  }
}
