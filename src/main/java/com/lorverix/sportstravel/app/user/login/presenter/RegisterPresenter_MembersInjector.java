/*
 * Fills the mLoginService field of an already-built RegisterPresenter from a Provider, so the
 * presenter gets its LoginService after construction rather than through its constructor.
 * injectMembers rejects a null instance with a NullPointerException, while the static
 * injectMLoginService makes the same assignment with no null check.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import com.lorverix.sportstravel.app.user.login.model.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<LoginService> mLoginServiceProvider;

  public RegisterPresenter_MembersInjector(Provider<LoginService> mLoginServiceProvider) {
    this.mLoginServiceProvider = mLoginServiceProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<LoginService> mLoginServiceProvider) {
    return new RegisterPresenter_MembersInjector(mLoginServiceProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call, so whether presenters share one LoginService depends on
    // what the provider returns.
    instance.mLoginService = mLoginServiceProvider.get();
  }

  public static void injectMLoginService(
      RegisterPresenter instance, Provider<LoginService> mLoginServiceProvider) {
    instance.mLoginService = mLoginServiceProvider.get();
  }
}
