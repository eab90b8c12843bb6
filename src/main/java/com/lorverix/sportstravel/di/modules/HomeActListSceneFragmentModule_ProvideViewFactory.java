package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.presenter.HomeActListSceneFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts HomeActListSceneFragmentModule.provideView to Dagger's Factory so a component can supply
 * the view to its presenter; create wraps the constructor and returns the Factory type.
 */
public final class HomeActListSceneFragmentModule_ProvideViewFactory implements Factory<HomeActListSceneFragmentContract.View> {
  private final HomeActListSceneFragmentModule module;

  public HomeActListSceneFragmentModule_ProvideViewFactory(HomeActListSceneFragmentModule module) {
    this.module = module;
  }

  /**
   * Queries the module on each call, and a null view is turned into a NullPointerException.
   */
  @Override
  public HomeActListSceneFragmentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActListSceneFragmentContract.View> create(HomeActListSceneFragmentModule module) {
    return new HomeActListSceneFragmentModule_ProvideViewFactory(module);
  }
}
