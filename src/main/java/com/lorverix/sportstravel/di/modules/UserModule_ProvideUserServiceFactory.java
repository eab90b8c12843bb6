/*
 * Dagger Factory for UserService that keeps the UserModule passed in and calls its
 * provideUserService on every get(), caching nothing between calls.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.model.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final UserModule module;

  public UserModule_ProvideUserServiceFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserService get() {
    // A null from the module makes checkNotNull throw a NullPointerException with the given
    // message instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(UserModule module) {
    return new UserModule_ProvideUserServiceFactory(module);
  }
}
