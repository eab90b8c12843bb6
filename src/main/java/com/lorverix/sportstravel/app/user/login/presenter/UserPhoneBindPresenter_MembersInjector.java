/*
 * Fills the mLoginService field of an already-constructed UserPhoneBindPresenter from a Provider,
 * which is how the factory's second step supplies the service. injectMembers throws
 * NullPointerException for a null instance; the static injectMLoginService assigns with no such
 * check.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import com.lorverix.sportstravel.app.user.login.model.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPhoneBindPresenter_MembersInjector implements MembersInjector<UserPhoneBindPresenter> {
  private final Provider<LoginService> mLoginServiceProvider;

  public UserPhoneBindPresenter_MembersInjector(Provider<LoginService> mLoginServiceProvider) {
    this.mLoginServiceProvider = mLoginServiceProvider;
  }

  public static MembersInjector<UserPhoneBindPresenter> create(
      Provider<LoginService> mLoginServiceProvider) {
    return new UserPhoneBindPresenter_MembersInjector(mLoginServiceProvider);
  }

  @Override
  public void injectMembers(UserPhoneBindPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so injecting the same presenter twice may replace its
    // service if the provider hands out new instances.
    instance.mLoginService = mLoginServiceProvider.get();
  }

  public static void injectMLoginService(
      UserPhoneBindPresenter instance, Provider<LoginService> mLoginServiceProvider) {
    instance.mLoginService = mLoginServiceProvider.get();
  }
}
