/*
 * Produces RegisterPresenter instances for the injector. get() builds a new presenter from the
 * View supplied by registerViewProvider, then runs the members injector so mLoginService is set
 * before the caller receives it.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
  private final Provider<RegisterContract.View> registerViewProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.View> registerViewProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.registerViewProvider = registerViewProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Construction must come first because the injector fills a field on an existing instance; a
    // new presenter is made on every get() call.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector, new RegisterPresenter(registerViewProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.View> registerViewProvider) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, registerViewProvider);
  }
}
