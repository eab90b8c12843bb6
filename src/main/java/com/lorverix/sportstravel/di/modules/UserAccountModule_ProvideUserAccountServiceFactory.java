/*
 * Dagger Factory for UserAccountService bound through UserAccountModule. It keeps the module given
 * at construction, and each get() calls provideUserAccountService again, so with the shown module
 * every request gets a new UserAccountServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserAccountModule_ProvideUserAccountServiceFactory
    implements Factory<UserAccountService> {
  private final UserAccountModule module;

  public UserAccountModule_ProvideUserAccountServiceFactory(UserAccountModule module) {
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

  public static Factory<UserAccountService> create(UserAccountModule module) {
    return new UserAccountModule_ProvideUserAccountServiceFactory(module);
  }
}
