/*
 * Fills the fragment's injected presenter field from a provider; the fragment's component inject
 * call depends on this step to set mPresenter.
 */
package com.lorverix.sportstravel.app.home.view;

import com.lorverix.sportstravel.app.home.presenter.HomeActPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActFragment_MembersInjector implements MembersInjector<HomeActFragment> {
  private final Provider<HomeActPresenter> mPresenterProvider;

  public HomeActFragment_MembersInjector(Provider<HomeActPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActFragment> create(
      Provider<HomeActPresenter> mPresenterProvider) {
    return new HomeActFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActFragment instance) {
    if (instance == null) {
      // A null target is rejected before any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection; whether that yields a shared presenter depends on how
    // the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
