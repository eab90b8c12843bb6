/*
 * Dagger factory for UserPhoneBindContract.View. Each get() calls UserPhoneBindModule.provideView
 * and returns the result unchanged. If the module returns null, get() throws a
 * NullPointerException with the message below.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.login.presenter.UserPhoneBindContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPhoneBindModule_ProvideViewFactory implements Factory<UserPhoneBindContract.View> {
  private final UserPhoneBindModule module;

  public UserPhoneBindModule_ProvideViewFactory(UserPhoneBindModule module) {
    this.module = module;
  }

  @Override
  public UserPhoneBindContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPhoneBindContract.View> create(UserPhoneBindModule module) {
    return new UserPhoneBindModule_ProvideViewFactory(module);
  }
}
