package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.presenter.HomeActInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts HomeActInfoModule.provideView to the Factory interface for use by a component; create is
 * a static form of the constructor.
 */
public final class HomeActInfoModule_ProvideViewFactory implements Factory<HomeActInfoContract.View> {
  private final HomeActInfoModule module;

  public HomeActInfoModule_ProvideViewFactory(HomeActInfoModule module) {
    this.module = module;
  }

  /**
   * Each get goes back to the module, and a null result is turned into a NullPointerException
   * instead of being handed on.
   */
  @Override
  public HomeActInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActInfoContract.View> create(HomeActInfoModule module) {
    return new HomeActInfoModule_ProvideViewFactory(module);
  }
}
