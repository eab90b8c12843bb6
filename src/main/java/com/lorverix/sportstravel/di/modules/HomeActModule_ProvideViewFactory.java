package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.presenter.HomeActContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps HomeActModule.provideView as a Factory; DaggerHomeActComponent obtains it via create for
 * the presenter factory.
 */
public final class HomeActModule_ProvideViewFactory implements Factory<HomeActContract.View> {
  private final HomeActModule module;

  public HomeActModule_ProvideViewFactory(HomeActModule module) {
    this.module = module;
  }

  /**
   * Calls the module every time, without caching, and fails with NullPointerException if it
   * returns null.
   */
  @Override
  public HomeActContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActContract.View> create(HomeActModule module) {
    return new HomeActModule_ProvideViewFactory(module);
  }
}
