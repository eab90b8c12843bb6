/*
 * Creates RegisterConfirmPresenter for the injector. Each get() constructs a new presenter from
 * the View supplied by registerConfirmViewProvider, then runs the members injector so
 * mLoginService is set before the presenter is returned.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterConfirmPresenter_Factory implements Factory<RegisterConfirmPresenter> {
  private final MembersInjector<RegisterConfirmPresenter> registerConfirmPresenterMembersInjector;
  private final Provider<RegisterConfirmContract.View> registerConfirmViewProvider;

  public RegisterConfirmPresenter_Factory(
      MembersInjector<RegisterConfirmPresenter> registerConfirmPresenterMembersInjector,
      Provider<RegisterConfirmContract.View> registerConfirmViewProvider) {
    this.registerConfirmPresenterMembersInjector = registerConfirmPresenterMembersInjector;
    this.registerConfirmViewProvider = registerConfirmViewProvider;
  }

  @Override
  public RegisterConfirmPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected, so the caller receives
    // the presenter with its service already set.
    return MembersInjectors.injectMembers(
        registerConfirmPresenterMembersInjector,
        new RegisterConfirmPresenter(registerConfirmViewProvider.get()));
  }

  public static Factory<RegisterConfirmPresenter> create(
      MembersInjector<RegisterConfirmPresenter> registerConfirmPresenterMembersInjector,
      Provider<RegisterConfirmContract.View> registerConfirmViewProvider) {
    // This only wraps the two arguments in a new factory; no presenter is built until get() is
    // called.
    return new RegisterConfirmPresenter_Factory(
        registerConfirmPresenterMembersInjector, registerConfirmViewProvider);
  }
}
