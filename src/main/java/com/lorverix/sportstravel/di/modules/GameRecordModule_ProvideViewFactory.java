package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.presenter.GameRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes GameRecordModule.provideView as a Factory; DaggerGameRecordComponent obtains it through
 * create and passes it to the presenter factory.
 */
public final class GameRecordModule_ProvideViewFactory implements Factory<GameRecordContract.View> {
  private final GameRecordModule module;

  public GameRecordModule_ProvideViewFactory(GameRecordModule module) {
    this.module = module;
  }

  /**
   * Calls the module each time without caching, and rejects a null view with NullPointerException.
   */
  @Override
  public GameRecordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameRecordContract.View> create(GameRecordModule module) {
    return new GameRecordModule_ProvideViewFactory(module);
  }
}
