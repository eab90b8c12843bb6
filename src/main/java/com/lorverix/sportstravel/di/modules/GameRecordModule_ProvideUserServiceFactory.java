/*
 * Factory that supplies UserService by calling GameRecordModule.provideUserService.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.model.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameRecordModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final GameRecordModule module;

  public GameRecordModule_ProvideUserServiceFactory(GameRecordModule module) {
    this.module = module;
  }

  @Override
  public UserService get() {
    // Calls the module each time, so every get() yields a new UserServiceImpl. A null return
    // becomes a NullPointerException rather than being passed on.
    return Preconditions.checkNotNull(
        module.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(GameRecordModule module) {
    return new GameRecordModule_ProvideUserServiceFactory(module);
  }
}
