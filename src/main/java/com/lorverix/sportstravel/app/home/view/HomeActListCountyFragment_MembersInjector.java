/*
 * Supplies HomeActListCountyFragment's presenter from a Dagger Provider. The constructor or create
 * captures the provider. injectMembers or the static injectMPresenter then writes provider.get()
 * into the fragment's mPresenter field. That field has package access, so this class must stay in
 * the fragment's package.
 */
package com.lorverix.sportstravel.app.home.view;

import com.lorverix.sportstravel.app.home.presenter.HomeActListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActListCountyFragment_MembersInjector
    implements MembersInjector<HomeActListCountyFragment> {
  private final Provider<HomeActListFragmentPresenter> mPresenterProvider;

  public HomeActListCountyFragment_MembersInjector(
      Provider<HomeActListFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActListCountyFragment> create(
      Provider<HomeActListFragmentPresenter> mPresenterProvider) {
    return new HomeActListCountyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActListCountyFragment instance) {
    // A null fragment throws before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      HomeActListCountyFragment instance,
      Provider<HomeActListFragmentPresenter> mPresenterProvider) {
    // This has no null check: with a null instance, get still runs and the field write then
    // throws.
    instance.mPresenter = mPresenterProvider.get();
  }
}
