package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.presenter.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts HomeModule.provideView to a Factory; DaggerHomeComponent obtains it through create and
 * feeds it to the presenter factory.
 */
public final class HomeModule_ProvideViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideViewFactory(HomeModule module) {
    this.module = module;
  }

  /**
   * Asks the module on every call, and turns a null view, as from a module built with null, into
   * NullPointerException.
   */
  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomeModule module) {
    return new HomeModule_ProvideViewFactory(module);
  }
}
