/*
 * Injects SearchService into a SearchPresenter's public field, taking a value from the provider on
 * every injectMembers call.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.SearchService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<SearchService> mSearchServiceProvider;

  public SearchPresenter_MembersInjector(Provider<SearchService> mSearchServiceProvider) {
    this.mSearchServiceProvider = mSearchServiceProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<SearchService> mSearchServiceProvider) {
    return new SearchPresenter_MembersInjector(mSearchServiceProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // A null instance throws NullPointerException before the provider is asked for a service.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSearchService = mSearchServiceProvider.get();
  }
}
