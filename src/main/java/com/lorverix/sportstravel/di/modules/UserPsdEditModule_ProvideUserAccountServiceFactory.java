/*
 * Dagger Factory for UserAccountService bound through UserPsdEditModule. It keeps the module given
 * at construction, and each get() calls provideUserAccountService again, so with the shown module
 * every request gets a new UserAccountServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPsdEditModule_ProvideUserAccountServiceFactory
    implements Factory<UserAccountService> {
  private final UserPsdEditModule module;

  public UserPsdEditModule_ProvideUserAccountServiceFactory(UserPsdEditModule module) {
    this.module = module;
  }

  @Override
  public UserAccountService get() {
    // A null from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideUserAccountService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAccountService> create(UserPsdEditModule module) {
    return new UserPsdEditModule_ProvideUserAccountServiceFactory(module);
  }
}
