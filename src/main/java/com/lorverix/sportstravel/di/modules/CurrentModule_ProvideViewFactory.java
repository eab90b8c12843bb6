/*
 * Adapts CurrentModule.provideView to Dagger's Factory interface so a component can obtain the
 * view on demand; create is a static shorthand for the constructor.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.presenter.CurrentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrentModule_ProvideViewFactory implements Factory<CurrentContract.View> {
  private final CurrentModule module;

  public CurrentModule_ProvideViewFactory(CurrentModule module) {
    this.module = module;
  }

  /**
   * Asks the module on every call, with no caching, and turns a null view into a
   * NullPointerException.
   */
  @Override
  public CurrentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentContract.View> create(CurrentModule module) {
    return new CurrentModule_ProvideViewFactory(module);
  }
}
