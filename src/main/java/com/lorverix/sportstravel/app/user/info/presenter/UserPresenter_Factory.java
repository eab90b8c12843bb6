/*
 * Produces UserPresenter instances. get() builds the presenter with the view from
 * userViewProvider, then runs the members injector so mUserService is assigned before return.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> userPresenterMembersInjector;

  private final Provider<UserContract.View> userViewProvider;

  public UserPresenter_Factory(
      MembersInjector<UserPresenter> userPresenterMembersInjector,
      Provider<UserContract.View> userViewProvider) {
    this.userPresenterMembersInjector = userPresenterMembersInjector;
    this.userViewProvider = userViewProvider;
  }

  @Override
  public UserPresenter get() {
    // A new presenter is built on every get(); nothing is cached, so a caller needing one instance
    // must keep it.
    return MembersInjectors.injectMembers(
        userPresenterMembersInjector, new UserPresenter(userViewProvider.get()));
  }

  public static Factory<UserPresenter> create(
      MembersInjector<UserPresenter> userPresenterMembersInjector,
      Provider<UserContract.View> userViewProvider) {
    return new UserPresenter_Factory(userPresenterMembersInjector, userViewProvider);
  }
}
