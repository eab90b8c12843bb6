/*
 * Dagger factory for UserPsdEditContract.View. Each get() calls UserPsdEditModule.provideView and
 * returns the result unchanged. If the module returns null, get() throws a NullPointerException
 * with the message below.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.presenter.UserPsdEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPsdEditModule_ProvideViewFactory implements Factory<UserPsdEditContract.View> {
  private final UserPsdEditModule module;

  public UserPsdEditModule_ProvideViewFactory(UserPsdEditModule module) {
    this.module = module;
  }

  @Override
  public UserPsdEditContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPsdEditContract.View> create(UserPsdEditModule module) {
    return new UserPsdEditModule_ProvideViewFactory(module);
  }
}
