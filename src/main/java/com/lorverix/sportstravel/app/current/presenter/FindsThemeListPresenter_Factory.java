/*
 * Dagger factory for FindsThemeListPresenter: get builds a new presenter around a view from the
 * provider, then runs the members injector so mFindsService is set before the presenter is
 * returned. create wraps the two inputs in a new factory.
 */
package com.lorverix.sportstravel.app.current.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindsThemeListPresenter_Factory implements Factory<FindsThemeListPresenter> {
  private final MembersInjector<FindsThemeListPresenter> findsThemeListPresenterMembersInjector;
  private final Provider<FindsThemeListContract.View> findsThemeListViewProvider;

  public FindsThemeListPresenter_Factory(
      MembersInjector<FindsThemeListPresenter> findsThemeListPresenterMembersInjector,
      Provider<FindsThemeListContract.View> findsThemeListViewProvider) {
    this.findsThemeListPresenterMembersInjector = findsThemeListPresenterMembersInjector;
    this.findsThemeListViewProvider = findsThemeListViewProvider;
  }

  @Override
  public FindsThemeListPresenter get() {
    // The view provider is queried on each get, so every presenter is paired with whatever view
    // the provider returns at that moment.
    return MembersInjectors.injectMembers(
        findsThemeListPresenterMembersInjector,
        new FindsThemeListPresenter(findsThemeListViewProvider.get()));
  }

  public static Factory<FindsThemeListPresenter> create(
      MembersInjector<FindsThemeListPresenter> findsThemeListPresenterMembersInjector,
      Provider<FindsThemeListContract.View> findsThemeListViewProvider) {
    return new FindsThemeListPresenter_Factory(
        findsThemeListPresenterMembersInjector, findsThemeListViewProvider);
  }
}
