/*
 * Puts a presenter from the held Provider into a UserActivity's mPresenter field. Each injection
 * calls the provider again, so sharing of presenters depends on that provider.
 */
package com.lorverix.sportstravel.app.user.info.view;

import com.lorverix.sportstravel.app.user.info.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> mPresenterProvider;

  public UserActivity_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserActivity> create(Provider<UserPresenter> mPresenterProvider) {
    return new UserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, which needs mPresenter to be visible to this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only this field and skips the null check that injectMembers makes.
   */
  public static void injectMPresenter(UserActivity instance, Provider<UserPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
