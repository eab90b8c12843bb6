/*
 * Builds a LoginPresenter in two steps for the dependency injector. get() first constructs it with
 * the View from loginViewProvider, then hands it to the members injector so mLoginService is set
 * before the instance is returned. Each get() call builds a new presenter.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<LoginContract.View> loginViewProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> loginViewProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.loginViewProvider = loginViewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Injection runs after the constructor, which is why LoginPresenter cannot use mLoginService
    // while it is being constructed.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(loginViewProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> loginViewProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, loginViewProvider);
  }
}
