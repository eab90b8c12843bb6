/*
 * Assigns RegisterConfirmPresenter's package-visible mLoginService from a Provider after
 * construction. injectMembers checks for null and throws. The static injectMLoginService skips
 * that check and uses the Provider given as its argument.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import com.lorverix.sportstravel.app.user.login.model.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterConfirmPresenter_MembersInjector
    implements MembersInjector<RegisterConfirmPresenter> {
  private final Provider<LoginService> mLoginServiceProvider;

  public RegisterConfirmPresenter_MembersInjector(Provider<LoginService> mLoginServiceProvider) {
    this.mLoginServiceProvider = mLoginServiceProvider;
  }

  public static MembersInjector<RegisterConfirmPresenter> create(
      Provider<LoginService> mLoginServiceProvider) {
    return new RegisterConfirmPresenter_MembersInjector(mLoginServiceProvider);
  }

  @Override
  public void injectMembers(RegisterConfirmPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so the presenter holds whatever instance the Provider
    // returns at that moment.
    instance.mLoginService = mLoginServiceProvider.get();
  }

  public static void injectMLoginService(
      RegisterConfirmPresenter instance, Provider<LoginService> mLoginServiceProvider) {
    instance.mLoginService = mLoginServiceProvider.get();
  }
}
