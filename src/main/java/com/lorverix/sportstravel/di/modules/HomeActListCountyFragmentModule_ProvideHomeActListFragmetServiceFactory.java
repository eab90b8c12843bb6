/*
 * Factory that supplies HomeActListFragmentService from a HomeActListCountyFragmentModule and
 * guards against a null result.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeActListFragmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActListCountyFragmentModule_ProvideHomeActListFragmetServiceFactory
    implements Factory<HomeActListFragmentService> {
  private final HomeActListCountyFragmentModule module;

  public HomeActListCountyFragmentModule_ProvideHomeActListFragmetServiceFactory(
      HomeActListCountyFragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeActListFragmentService get() {
    // Calls the module method by its exact name, so renaming provideHomeActListFragmetService in
    // the module breaks this class. Each get() returns a new HomeActListFragmentServiceImpl, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHomeActListFragmetService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActListFragmentService> create(
      HomeActListCountyFragmentModule module) {
    return new HomeActListCountyFragmentModule_ProvideHomeActListFragmetServiceFactory(module);
  }
}
