/*
 * Writes a presenter from the held Provider into a UserPsdEditActivity's mPresenter field. Each
 * injection asks the provider again, so sharing of presenters depends on it.
 */
package com.lorverix.sportstravel.app.user.info.view;

import com.lorverix.sportstravel.app.user.info.presenter.UserPsdEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPsdEditActivity_MembersInjector implements MembersInjector<UserPsdEditActivity> {
  private final Provider<UserPsdEditPresenter> mPresenterProvider;

  public UserPsdEditActivity_MembersInjector(Provider<UserPsdEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserPsdEditActivity> create(Provider<UserPsdEditPresenter> mPresenterProvider) {
    return new UserPsdEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserPsdEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The direct write means mPresenter has to stay visible to this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only this field. Unlike injectMembers, a null instance fails on the write instead of
   * raising the descriptive NullPointerException.
   */
  public static void injectMPresenter(UserPsdEditActivity instance, Provider<UserPsdEditPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
