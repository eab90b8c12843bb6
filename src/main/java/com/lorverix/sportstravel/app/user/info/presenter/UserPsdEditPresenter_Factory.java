/*
 * Builds UserPsdEditPresenter instances for Dagger. Each get() takes a view from the provider,
 * constructs a new presenter, and then has the members injector fill its injected fields.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserPsdEditPresenter_Factory implements Factory<UserPsdEditPresenter> {
  private final MembersInjector<UserPsdEditPresenter> userPsdEditPresenterMembersInjector;

  private final Provider<UserPsdEditContract.View> viewProvider;

  public UserPsdEditPresenter_Factory(
      MembersInjector<UserPsdEditPresenter> userPsdEditPresenterMembersInjector,
      Provider<UserPsdEditContract.View> viewProvider) {
    this.userPsdEditPresenterMembersInjector = userPsdEditPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserPsdEditPresenter get() {
    // The constructor runs first and field injection second, so mUserAccountService is set only
    // after the constructor has returned.
    return MembersInjectors.injectMembers(
        userPsdEditPresenterMembersInjector, new UserPsdEditPresenter(viewProvider.get()));
  }

  /**
   * Nothing is cached, so every get() on the returned factory yields a new presenter.
   */
  public static Factory<UserPsdEditPresenter> create(
      MembersInjector<UserPsdEditPresenter> userPsdEditPresenterMembersInjector,
      Provider<UserPsdEditContract.View> viewProvider) {
    return new UserPsdEditPresenter_Factory(userPsdEditPresenterMembersInjector, viewProvider);
  }
}
