/*
 * Dagger factory for MainListContract.View that asks MainListModule.provideView for the view on
 * every get(). If the module returns null, get() throws a NullPointerException with the message
 * below.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.mainlist.MainListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainListModule_ProvideViewFactory implements Factory<MainListContract.View> {
  private final MainListModule module;

  public MainListModule_ProvideViewFactory(MainListModule module) {
    this.module = module;
  }

  @Override
  public MainListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainListContract.View> create(MainListModule module) {
    return new MainListModule_ProvideViewFactory(module);
  }
}
