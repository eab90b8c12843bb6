/*
 * Dagger factory for SearchContract.View that calls SearchModule.provideView on every get(). If
 * the module was built with a null view, get() throws a NullPointerException with the message
 * below.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.presenter.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideViewFactory implements Factory<SearchContract.View> {
  private final SearchModule module;

  public SearchModule_ProvideViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.View> create(SearchModule module) {
    return new SearchModule_ProvideViewFactory(module);
  }
}
