/*
 * Dagger Factory for SearchPresenter. Each get() builds a new presenter from the provided view,
 * then applies the members injector, which sets the public service field, before returning it.
 * create() is a static shorthand for the constructor.
 */
package com.lorverix.sportstravel.app.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;
  private final Provider<SearchContract.View> searchViewProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<SearchContract.View> searchViewProvider) {
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    this.searchViewProvider = searchViewProvider;
  }

  @Override
  public SearchPresenter get() {
    // The presenter is returned only after field injection, so its service is already set when
    // callers receive it.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector, new SearchPresenter(searchViewProvider.get()));
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<SearchContract.View> searchViewProvider) {
    return new SearchPresenter_Factory(searchPresenterMembersInjector, searchViewProvider);
  }
}
