/*
 * Sets LoginPresenter's package-visible mLoginService field from a Provider, which is why that
 * field is not private. injectMembers rejects a null presenter with a NullPointerException.
 * injectMLoginService does the same assignment without that check, using the Provider passed in
 * rather than the stored one.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import com.lorverix.sportstravel.app.user.login.model.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LoginService> mLoginServiceProvider;

  public LoginPresenter_MembersInjector(Provider<LoginService> mLoginServiceProvider) {
    this.mLoginServiceProvider = mLoginServiceProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<LoginService> mLoginServiceProvider) {
    return new LoginPresenter_MembersInjector(mLoginServiceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection; whether it returns a shared instance depends on the
    // Provider.
    instance.mLoginService = mLoginServiceProvider.get();
  }

  public static void injectMLoginService(
      LoginPresenter instance, Provider<LoginService> mLoginServiceProvider) {
    instance.mLoginService = mLoginServiceProvider.get();
  }
}
