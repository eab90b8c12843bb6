/*
 * Dagger members injector that sets HomeListActivity's mPresenter from a provider. create wraps
 * the provider, and injectMembers does the assignment on a given instance.
 */
package com.lorverix.sportstravel.app.home.view;

import com.lorverix.sportstravel.app.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeListActivity_MembersInjector implements MembersInjector<HomeListActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeListActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeListActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeListActivity instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once, so the provider's scope decides whether two activities share
    // a presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
