/*
 * Factory that gets HomeAllDescriptionService from
 * HomeAllDescriptionModule.provideHomeAllDescriptionService and refuses to return null.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.HomeAllDescriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeAllDescriptionModule_ProvideHomeAllDescriptionServiceFactory
    implements Factory<HomeAllDescriptionService> {
  private final HomeAllDescriptionModule module;

  public HomeAllDescriptionModule_ProvideHomeAllDescriptionServiceFactory(
      HomeAllDescriptionModule module) {
    this.module = module;
  }

  @Override
  public HomeAllDescriptionService get() {
    // Each get() calls the module again and so produces a new HomeAllDescriptionServiceImpl. A
    // null return throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(module.provideHomeAllDescriptionService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that returns the factory typed as its Factory interface.
   */
  public static Factory<HomeAllDescriptionService> create(HomeAllDescriptionModule module) {
    return new HomeAllDescriptionModule_ProvideHomeAllDescriptionServiceFactory(module);
  }
}
