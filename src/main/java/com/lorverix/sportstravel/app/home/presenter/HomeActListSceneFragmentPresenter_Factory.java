/*
 * Builds a HomeActListSceneFragmentPresenter. It passes the view from its provider to the
 * constructor, then lets the members injector set the service field. The factory holds only the
 * two collaborators given to create or to the constructor. Each get call builds and injects a new
 * presenter, so separate calls never return the same instance.
 */
package com.lorverix.sportstravel.app.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeActListSceneFragmentPresenter_Factory implements Factory<HomeActListSceneFragmentPresenter> {
  private final MembersInjector<HomeActListSceneFragmentPresenter>
      homeActListSceneFragmentPresenterMembersInjector;

  private final Provider<HomeActListSceneFragmentContract.View>
      mHomeActListSceneFragmentViewProvider;

  public HomeActListSceneFragmentPresenter_Factory(
      MembersInjector<HomeActListSceneFragmentPresenter>
          homeActListSceneFragmentPresenterMembersInjector,
      Provider<HomeActListSceneFragmentContract.View> mHomeActListSceneFragmentViewProvider) {
    this.homeActListSceneFragmentPresenterMembersInjector =
        homeActListSceneFragmentPresenterMembersInjector;
    this.mHomeActListSceneFragmentViewProvider = mHomeActListSceneFragmentViewProvider;
  }

  @Override
  public HomeActListSceneFragmentPresenter get() {
    // The view is passed in before injection, so the presenter's constructor can use the view but
    // not the service.
    return MembersInjectors.injectMembers(
        homeActListSceneFragmentPresenterMembersInjector,
        new HomeActListSceneFragmentPresenter(mHomeActListSceneFragmentViewProvider.get()));
  }

  public static Factory<HomeActListSceneFragmentPresenter> create(
      MembersInjector<HomeActListSceneFragmentPresenter>
          homeActListSceneFragmentPresenterMembersInjector,
      Provider<HomeActListSceneFragmentContract.View> mHomeActListSceneFragmentViewProvider) {
    return new HomeActListSceneFragmentPresenter_Factory(
        homeActListSceneFragmentPresenterMembersInjector, mHomeActListSceneFragmentViewProvider);
  }
}
