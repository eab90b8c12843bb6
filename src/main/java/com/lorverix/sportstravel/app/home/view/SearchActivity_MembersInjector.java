/*
 * Sets SearchActivity's mPresenter from a Dagger provider, either through injectMembers on an
 * instance or through the static injectMPresenter.
 */
package com.lorverix.sportstravel.app.home.view;

import com.lorverix.sportstravel.app.home.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a new presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the field assignment
   * itself.
   */
  public static void injectMPresenter(SearchActivity instance, Provider<SearchPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
