/*
 * Factory that provides HomeActListSceneFragmentService through HomeActListSceneFragmentModule and
 * rejects a null result.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeActListSceneFragmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActListSceneFragmentModule_ProvideHomeActListSceneFragmetServiceFactory
    implements Factory<HomeActListSceneFragmentService> {
  private final HomeActListSceneFragmentModule module;

  public HomeActListSceneFragmentModule_ProvideHomeActListSceneFragmetServiceFactory(
      HomeActListSceneFragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeActListSceneFragmentService get() {
    // Depends on the exact module method name provideHomeActListSceneFragmetService. Every get()
    // yields a new HomeActListSceneFragmentServiceImpl, and a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHomeActListSceneFragmetService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates the factory for a given module, the same as the public constructor.
   */
  public static Factory<HomeActListSceneFragmentService> create(
      HomeActListSceneFragmentModule module) {
    return new HomeActListSceneFragmentModule_ProvideHomeActListSceneFragmetServiceFactory(module);
  }
}
