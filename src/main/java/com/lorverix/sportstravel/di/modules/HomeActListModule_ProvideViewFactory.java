package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.presenter.HomeActListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns HomeActListModule.provideView into a Factory that a component can call for the view;
 * create is the static shorthand for the constructor.
 */
public final class HomeActListModule_ProvideViewFactory implements Factory<HomeActListContract.View> {
  private final HomeActListModule module;

  public HomeActListModule_ProvideViewFactory(HomeActListModule module) {
    this.module = module;
  }

  /**
   * No caching: each call asks the module again, and a null is rejected with NullPointerException.
   */
  @Override
  public HomeActListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActListContract.View> create(HomeActListModule module) {
    return new HomeActListModule_ProvideViewFactory(module);
  }
}
