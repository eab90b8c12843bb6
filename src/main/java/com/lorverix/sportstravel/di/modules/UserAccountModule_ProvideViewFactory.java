/*
 * Dagger factory for UserAccountContract.View. Each get() calls UserAccountModule.provideView and
 * returns the result unchanged. If the module returns null, get() throws a NullPointerException
 * carrying the message below.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.presenter.UserAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserAccountModule_ProvideViewFactory implements Factory<UserAccountContract.View> {
  private final UserAccountModule module;

  public UserAccountModule_ProvideViewFactory(UserAccountModule module) {
    this.module = module;
  }

  @Override
  public UserAccountContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAccountContract.View> create(UserAccountModule module) {
    return new UserAccountModule_ProvideViewFactory(module);
  }
}
