/*
 * Writes a presenter taken from the held Provider into a UserNicknameActivity's mPresenter field.
 * Each injection calls the provider again, so sharing depends on it.
 */
package com.lorverix.sportstravel.app.user.info.view;

import com.lorverix.sportstravel.app.user.info.presenter.NicknamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserNicknameActivity_MembersInjector implements MembersInjector<UserNicknameActivity> {
  private final Provider<NicknamePresenter> mPresenterProvider;

  public UserNicknameActivity_MembersInjector(Provider<NicknamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserNicknameActivity> create(Provider<NicknamePresenter> mPresenterProvider) {
    return new UserNicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserNicknameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This write needs mPresenter to be visible to this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only this field. With no null check, a null instance fails on the write itself.
   */
  public static void injectMPresenter(UserNicknameActivity instance, Provider<NicknamePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
