/*
 * Fills the detail activity's injected presenter field from a provider. injectMembers rejects a
 * null target outright. The static helper does the same assignment without that check, so a null
 * target there fails on the field write instead.
 */
package com.lorverix.sportstravel.app.home.view;

import com.lorverix.sportstravel.app.home.presenter.HomeActInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActInfoActivity_MembersInjector implements MembersInjector<HomeActInfoActivity> {
  private final Provider<HomeActInfoPresenter> mPresenterProvider;

  public HomeActInfoActivity_MembersInjector(Provider<HomeActInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActInfoActivity> create(
      Provider<HomeActInfoPresenter> mPresenterProvider) {
    return new HomeActInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a presenter on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the assignment, for use without an injector instance; there is no explicit null
   * check.
   */
  public static void injectMPresenter(
      HomeActInfoActivity instance, Provider<HomeActInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
