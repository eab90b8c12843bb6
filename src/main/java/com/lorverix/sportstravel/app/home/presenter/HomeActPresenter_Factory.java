/*
 * Creates a HomeActPresenter by calling its constructor with the view from the provider, then
 * running the members injector to set its service field. create and the constructor only store
 * these two collaborators. Each get call returns a newly built, injected presenter.
 */
package com.lorverix.sportstravel.app.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeActPresenter_Factory implements Factory<HomeActPresenter> {
  private final MembersInjector<HomeActPresenter> homeActPresenterMembersInjector;

  private final Provider<HomeActContract.View> homeActViewProvider;

  public HomeActPresenter_Factory(
      MembersInjector<HomeActPresenter> homeActPresenterMembersInjector,
      Provider<HomeActContract.View> homeActViewProvider) {
    this.homeActPresenterMembersInjector = homeActPresenterMembersInjector;
    this.homeActViewProvider = homeActViewProvider;
  }

  @Override
  public HomeActPresenter get() {
    // The constructor runs on the thread that calls get, and that is the thread the presenter's
    // Handler binds to.
    return MembersInjectors.injectMembers(
        homeActPresenterMembersInjector, new HomeActPresenter(homeActViewProvider.get()));
  }

  public static Factory<HomeActPresenter> create(
      MembersInjector<HomeActPresenter> homeActPresenterMembersInjector,
      Provider<HomeActContract.View> homeActViewProvider) {
    return new HomeActPresenter_Factory(homeActPresenterMembersInjector, homeActViewProvider);
  }
}
