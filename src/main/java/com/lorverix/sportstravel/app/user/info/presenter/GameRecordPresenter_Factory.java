/*
 * Builds GameRecordPresenter instances for Dagger. get() constructs the presenter with a view from
 * the provider, then runs the members injector so mUserService is set before the instance is
 * returned. create() only wraps the two dependencies in a new factory.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameRecordPresenter_Factory implements Factory<GameRecordPresenter> {
  private final MembersInjector<GameRecordPresenter> gameRecordPresenterMembersInjector;

  private final Provider<GameRecordContract.View> gameRecordViewProvider;

  public GameRecordPresenter_Factory(
      MembersInjector<GameRecordPresenter> gameRecordPresenterMembersInjector,
      Provider<GameRecordContract.View> gameRecordViewProvider) {
    this.gameRecordPresenterMembersInjector = gameRecordPresenterMembersInjector;
    this.gameRecordViewProvider = gameRecordViewProvider;
  }

  @Override
  public GameRecordPresenter get() {
    // Constructor injection must come first, because field injection needs an existing instance.
    // Until the injector runs, mUserService is null and getUserGameRecord would fail.
    return MembersInjectors.injectMembers(
        gameRecordPresenterMembersInjector, new GameRecordPresenter(gameRecordViewProvider.get()));
  }

  public static Factory<GameRecordPresenter> create(
      MembersInjector<GameRecordPresenter> gameRecordPresenterMembersInjector,
      Provider<GameRecordContract.View> gameRecordViewProvider) {
    return new GameRecordPresenter_Factory(gameRecordPresenterMembersInjector, gameRecordViewProvider);
  }
}
