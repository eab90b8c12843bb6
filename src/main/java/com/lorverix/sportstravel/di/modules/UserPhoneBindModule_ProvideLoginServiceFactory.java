/*
 * Dagger Factory for LoginService bound through UserPhoneBindModule. It keeps the module given at
 * construction, and each get() calls provideLoginService again, so with the shown module every
 * request gets a new LoginServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.login.model.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPhoneBindModule_ProvideLoginServiceFactory
    implements Factory<LoginService> {
  private final UserPhoneBindModule module;

  public UserPhoneBindModule_ProvideLoginServiceFactory(UserPhoneBindModule module) {
    this.module = module;
  }

  @Override
  public LoginService get() {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(UserPhoneBindModule module) {
    return new UserPhoneBindModule_ProvideLoginServiceFactory(module);
  }
}
