/*
 * Dagger member injector that sets UserPhoneBindActivity's mPresenter from a Provider, asking the
 * provider for a presenter on each call. injectMembers rejects a null activity with a
 * NullPointerException, while the static injectMPresenter makes the same assignment without that
 * check.
 */
package com.lorverix.sportstravel.app.user.login.view;

import com.lorverix.sportstravel.app.user.login.presenter.UserPhoneBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPhoneBindActivity_MembersInjector
    implements MembersInjector<UserPhoneBindActivity> {
  private final Provider<UserPhoneBindPresenter> mPresenterProvider;

  public UserPhoneBindActivity_MembersInjector(
      Provider<UserPhoneBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserPhoneBindActivity> create(
      Provider<UserPhoneBindPresenter> mPresenterProvider) {
    return new UserPhoneBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserPhoneBindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment works because mPresenter is package-private and this class shares
    // the activity's package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      UserPhoneBindActivity instance, Provider<UserPhoneBindPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
