/*
 * Fills the injectable mUserService field of an already constructed GameRecordPresenter, calling
 * the held Provider's get on every injectMembers call.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import com.lorverix.sportstravel.app.user.info.model.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameRecordPresenter_MembersInjector implements MembersInjector<GameRecordPresenter> {
  private final Provider<UserService> mUserServiceProvider;

  public GameRecordPresenter_MembersInjector(Provider<UserService> mUserServiceProvider) {
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<GameRecordPresenter> create(Provider<UserService> mUserServiceProvider) {
    return new GameRecordPresenter_MembersInjector(mUserServiceProvider);
  }

  @Override
  public void injectMembers(GameRecordPresenter instance) {
    // A null target is rejected with a descriptive NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserService = mUserServiceProvider.get();
  }
}
