/*
 * Fills the county activity's injected presenter field from a provider; its component's inject
 * call relies on this step before initView uses the presenter.
 */
package com.lorverix.sportstravel.app.home.view;

import com.lorverix.sportstravel.app.home.presenter.HomeActListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActListCountyActivity_MembersInjector implements MembersInjector<HomeActListCountyActivity> {
  private final Provider<HomeActListPresenter> mPresenterProvider;

  public HomeActListCountyActivity_MembersInjector(Provider<HomeActListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActListCountyActivity> create(
      Provider<HomeActListPresenter> mPresenterProvider) {
    return new HomeActListCountyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActListCountyActivity instance) {
    if (instance == null) {
      // A null activity is rejected before its field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection; whether the result is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
