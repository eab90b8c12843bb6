/*
 * Dagger Factory for SearchService that keeps the SearchModule passed in and calls its
 * provideSearchService on every get(), holding no cached instance between calls.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final SearchModule module;

  public SearchModule_ProvideSearchServiceFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchService get() {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideSearchService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(SearchModule module) {
    return new SearchModule_ProvideSearchServiceFactory(module);
  }
}
