package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.presenter.GameNicknameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns GameNicknameModule.provideView into a Factory for component wiring; create is a static
 * entry point equal to calling the constructor.
 */
public final class GameNicknameModule_ProvideViewFactory implements Factory<GameNicknameContract.View> {
  private final GameNicknameModule module;

  public GameNicknameModule_ProvideViewFactory(GameNicknameModule module) {
    this.module = module;
  }

  /**
   * No result is stored: every get calls the module again, and a null view causes a
   * NullPointerException.
   */
  @Override
  public GameNicknameContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameNicknameContract.View> create(GameNicknameModule module) {
    return new GameNicknameModule_ProvideViewFactory(module);
  }
}
