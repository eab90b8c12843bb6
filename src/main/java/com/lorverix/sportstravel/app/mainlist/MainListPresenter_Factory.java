/*
 * Creates MainListPresenter instances. get() constructs a presenter with the view from the
 * provider, then runs the members injector on it to set the service field. Every call yields a new
 * presenter.
 */
package com.lorverix.sportstravel.app.mainlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainListPresenter_Factory implements Factory<MainListPresenter> {
  private final MembersInjector<MainListPresenter> mainListPresenterMembersInjector;

  private final Provider<MainListContract.View> mainListViewProvider;

  public MainListPresenter_Factory(
      MembersInjector<MainListPresenter> mainListPresenterMembersInjector,
      Provider<MainListContract.View> mainListViewProvider) {
    this.mainListPresenterMembersInjector = mainListPresenterMembersInjector;
    this.mainListViewProvider = mainListViewProvider;
  }

  @Override
  public MainListPresenter get() {
    // Construction happens before member injection, so mMainListService is still null while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        mainListPresenterMembersInjector, new MainListPresenter(mainListViewProvider.get()));
  }

  public static Factory<MainListPresenter> create(MembersInjector<MainListPresenter> mainListPresenterMembersInjector, Provider<MainListContract.View> mainListViewProvider) {
    return new MainListPresenter_Factory(mainListPresenterMembersInjector, mainListViewProvider);
  }
}
