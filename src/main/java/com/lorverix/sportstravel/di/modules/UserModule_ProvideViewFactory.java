/*
 * Dagger factory for UserContract.View that calls UserModule.provideView on every get(). If the
 * module was built with a null view, get() throws a NullPointerException with the message below.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.presenter.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideViewFactory implements Factory<UserContract.View> {
  private final UserModule module;

  public UserModule_ProvideViewFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.View> create(UserModule module) {
    return new UserModule_ProvideViewFactory(module);
  }
}
