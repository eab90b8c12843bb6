package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.presenter.FindsThemeListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps FindsThemeListModule.provideView in a Factory so the component can fetch the view when it
 * is needed; create returns the same kind of object as the public constructor.
 */
public final class FindsThemeListModule_ProvideViewFactory implements Factory<FindsThemeListContract.View> {
  private final FindsThemeListModule module;

  public FindsThemeListModule_ProvideViewFactory(FindsThemeListModule module) {
    this.module = module;
  }

  /**
   * The module is queried on every call without caching, and a null from it raises
   * NullPointerException.
   */
  @Override
  public FindsThemeListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindsThemeListContract.View> create(FindsThemeListModule module) {
    return new FindsThemeListModule_ProvideViewFactory(module);
  }
}
