package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.presenter.HomeActListFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps HomeActListCountyFragmentModule.provideView in a Factory. The type it yields is
 * HomeActListFragmentContract.View, not a county-specific contract; create builds one from the
 * module.
 */
public final class HomeActListCountyFragmentModule_ProvideViewFactory implements Factory<HomeActListFragmentContract.View> {
  private final HomeActListCountyFragmentModule module;

  public HomeActListCountyFragmentModule_ProvideViewFactory(HomeActListCountyFragmentModule module) {
    this.module = module;
  }

  /**
   * Calls the module afresh on each get; a null view raises NullPointerException.
   */
  @Override
  public HomeActListFragmentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActListFragmentContract.View> create(HomeActListCountyFragmentModule module) {
    return new HomeActListCountyFragmentModule_ProvideViewFactory(module);
  }
}
