/*
 * Factory that gets CurrentService from GameNicknameModule, calling provideCurrentService on each
 * request.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.CurrentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameNicknameModule_ProvideCurrentServiceFactory
    implements Factory<CurrentService> {
  private final GameNicknameModule module;

  public GameNicknameModule_ProvideCurrentServiceFactory(GameNicknameModule module) {
    this.module = module;
  }

  @Override
  public CurrentService get() {
    // The module builds a new CurrentServiceImpl each time, so successive get() calls return
    // different objects. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCurrentService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentService> create(GameNicknameModule module) {
    return new GameNicknameModule_ProvideCurrentServiceFactory(module);
  }
}
