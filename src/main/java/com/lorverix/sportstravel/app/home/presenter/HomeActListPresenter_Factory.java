/*
 * Builds a HomeActListPresenter in two steps. First the view from one provider goes into the
 * constructor, then a members injector fills the presenter's injected fields. create and the
 * constructor only store these two collaborators. Each get call repeats both steps on a new
 * presenter, so separate calls share nothing.
 */
package com.lorverix.sportstravel.app.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeActListPresenter_Factory implements Factory<HomeActListPresenter> {
  private final MembersInjector<HomeActListPresenter> homeActListPresenterMembersInjector;

  private final Provider<HomeActListContract.View> mHomeActListViewProvider;

  public HomeActListPresenter_Factory(
      MembersInjector<HomeActListPresenter> homeActListPresenterMembersInjector,
      Provider<HomeActListContract.View> mHomeActListViewProvider) {
    this.homeActListPresenterMembersInjector = homeActListPresenterMembersInjector;
    this.mHomeActListViewProvider = mHomeActListViewProvider;
  }

  @Override
  public HomeActListPresenter get() {
    // The constructor runs before member injection, so field-injected members are still unset
    // while the constructor executes.
    return MembersInjectors.injectMembers(
        homeActListPresenterMembersInjector, new HomeActListPresenter(mHomeActListViewProvider.get()));
  }

  public static Factory<HomeActListPresenter> create(
      MembersInjector<HomeActListPresenter> homeActListPresenterMembersInjector,
      Provider<HomeActListContract.View> mHomeActListViewProvider) {
    return new HomeActListPresenter_Factory(homeActListPresenterMembersInjector, mHomeActListViewProvider);
  }
}
