package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.presenter.FindsActListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes FindsActListModule.provideView as a Factory that a component can call repeatedly; create
 * wraps the constructor so callers receive the Factory type.
 */
public final class FindsActListModule_ProvideViewFactory implements Factory<FindsActListContract.View> {
  private final FindsActListModule module;

  public FindsActListModule_ProvideViewFactory(FindsActListModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module; a null view is reported as a NullPointerException rather
   * than returned.
   */
  @Override
  public FindsActListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindsActListContract.View> create(FindsActListModule module) {
    return new FindsActListModule_ProvideViewFactory(module);
  }
}
