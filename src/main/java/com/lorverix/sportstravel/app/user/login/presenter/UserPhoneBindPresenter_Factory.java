/*
 * Builds UserPhoneBindPresenter instances in two steps: get constructs one with the view taken
 * from the view provider, then passes it to the members injector so mLoginService is filled before
 * the presenter is returned. The static create method only wraps the constructor.
 */
package com.lorverix.sportstravel.app.user.login.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserPhoneBindPresenter_Factory
    implements Factory<UserPhoneBindPresenter> {

  private final MembersInjector<UserPhoneBindPresenter> userPhoneBindPresenterMembersInjector;

  private final Provider<UserPhoneBindContract.View> userPhoneBindViewProvider;

  public UserPhoneBindPresenter_Factory(
      MembersInjector<UserPhoneBindPresenter> userPhoneBindPresenterMembersInjector,
      Provider<UserPhoneBindContract.View> userPhoneBindViewProvider) {
    this.userPhoneBindPresenterMembersInjector = userPhoneBindPresenterMembersInjector;
    this.userPhoneBindViewProvider = userPhoneBindViewProvider;
  }

  @Override
  public UserPhoneBindPresenter get() {
    // Construction comes first and injection second, so the presenter's constructor cannot use
    // mLoginService.
    return MembersInjectors.injectMembers(
        userPhoneBindPresenterMembersInjector,
        new UserPhoneBindPresenter(userPhoneBindViewProvider.get()));
  }

  public static Factory<UserPhoneBindPresenter> create(
      MembersInjector<UserPhoneBindPresenter> userPhoneBindPresenterMembersInjector,
      Provider<UserPhoneBindContract.View> userPhoneBindViewProvider) {
    return new UserPhoneBindPresenter_Factory(
        userPhoneBindPresenterMembersInjector, userPhoneBindViewProvider);
  }
}
