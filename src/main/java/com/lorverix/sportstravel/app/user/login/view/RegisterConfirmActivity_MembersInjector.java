/*
 * Sets RegisterConfirmActivity's presenter field from a Dagger Provider. injectMembers does this
 * and rejects a null activity with a NullPointerException, while the static injectMPresenter sets
 * the field with no check. create only wraps the provider in a new injector.
 */
package com.lorverix.sportstravel.app.user.login.view;

import com.lorverix.sportstravel.app.user.login.presenter.RegisterConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterConfirmActivity_MembersInjector implements MembersInjector<RegisterConfirmActivity> {
  private final Provider<RegisterConfirmPresenter> mPresenterProvider;

  public RegisterConfirmActivity_MembersInjector(
      Provider<RegisterConfirmPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterConfirmActivity> create(
      Provider<RegisterConfirmPresenter> mPresenterProvider) {
    return new RegisterConfirmActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterConfirmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RegisterConfirmActivity instance, Provider<RegisterConfirmPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
