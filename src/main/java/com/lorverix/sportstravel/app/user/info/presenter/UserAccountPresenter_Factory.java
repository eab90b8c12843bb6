/*
 * Creates UserAccountPresenter objects for injection. Each get() asks userAccountViewProvider for
 * a view, passes it to the constructor, then hands the new presenter to the members injector so
 * mUserAccountService is filled before the caller sees it.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserAccountPresenter_Factory implements Factory<UserAccountPresenter> {
  private final MembersInjector<UserAccountPresenter> userAccountPresenterMembersInjector;

  private final Provider<UserAccountContract.View> userAccountViewProvider;

  public UserAccountPresenter_Factory(
      MembersInjector<UserAccountPresenter> userAccountPresenterMembersInjector,
      Provider<UserAccountContract.View> userAccountViewProvider) {
    this.userAccountPresenterMembersInjector = userAccountPresenterMembersInjector;
    this.userAccountViewProvider = userAccountViewProvider;
  }

  @Override
  public UserAccountPresenter get() {
    return MembersInjectors.injectMembers(
        userAccountPresenterMembersInjector,
        new UserAccountPresenter(userAccountViewProvider.get()));
  }

  /**
   * Static creator that wraps the given injector and provider in a new factory; it does not build
   * a presenter yet.
   */
  public static Factory<UserAccountPresenter> create(
      MembersInjector<UserAccountPresenter> userAccountPresenterMembersInjector,
      Provider<UserAccountContract.View> userAccountViewProvider) {
    return new UserAccountPresenter_Factory(
        userAccountPresenterMembersInjector, userAccountViewProvider);
  }
}
