/*
 * Fills GameRecordActivity's presenter field from a provider. It does this either through
 * injectMembers, which rejects a null target, or through the static injectMPresenter, which
 * assigns without that check.
 */
package com.lorverix.sportstravel.app.user.info.view;

import com.lorverix.sportstravel.app.user.info.presenter.GameRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameRecordActivity_MembersInjector implements MembersInjector<GameRecordActivity> {
  private final Provider<GameRecordPresenter> mPresenterProvider;

  public GameRecordActivity_MembersInjector(Provider<GameRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GameRecordActivity> create(Provider<GameRecordPresenter> mPresenterProvider) {
    return new GameRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GameRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this assignment compiles only from the activity's package;
    // the provider is asked anew on each call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(GameRecordActivity instance, Provider<GameRecordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
