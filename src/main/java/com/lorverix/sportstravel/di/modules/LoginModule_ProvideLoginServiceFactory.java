/*
 * Dagger Factory for LoginService that keeps the LoginModule passed in and calls its
 * provideLoginService on every get(), caching nothing between calls.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.login.model.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final LoginModule module;

  public LoginModule_ProvideLoginServiceFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginService get() {
    // A null from the module makes checkNotNull throw a NullPointerException with the given
    // message instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideLoginService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(LoginModule module) {
    return new LoginModule_ProvideLoginServiceFactory(module);
  }
}
