/*
 * Dagger factory for HomePresenter: each get() constructs a presenter with the provided view and
 * then injects its HomeService field.
 */
package com.lorverix.sportstravel.app.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<HomeContract.View> homeViewProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> homeViewProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.homeViewProvider = homeViewProvider;
  }

  @Override
  public HomePresenter get() {
    // The constructor runs before field injection, and the injected instance is returned.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(homeViewProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> homeViewProvider) {
    return new HomePresenter_Factory(homePresenterMembersInjector, homeViewProvider);
  }
}
