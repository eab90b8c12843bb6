/*
 * Puts a presenter into a UserAccountActivity's mPresenter field, taking it from the Provider held
 * since construction. Each injection calls the provider again, so whether activities share one
 * presenter depends on that provider.
 */
package com.lorverix.sportstravel.app.user.info.view;

import com.lorverix.sportstravel.app.user.info.presenter.UserAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountActivity_MembersInjector implements MembersInjector<UserAccountActivity> {
  private final Provider<UserAccountPresenter> mPresenterProvider;

  public UserAccountActivity_MembersInjector(Provider<UserAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserAccountActivity> create(Provider<UserAccountPresenter> mPresenterProvider) {
    return new UserAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so mPresenter must stay visible to this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only this one field. It has no null check, so a null instance fails on the field write
   * with a NullPointerException.
   */
  public static void injectMPresenter(UserAccountActivity instance, Provider<UserAccountPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
