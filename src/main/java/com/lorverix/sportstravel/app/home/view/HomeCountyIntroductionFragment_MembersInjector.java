/*
 * Sets a HomeCountyIntroductionFragment's `mPresenter` from a Provider. `create` and the
 * constructor capture the provider, and `injectMembers` or the static `injectMPresenter` assign
 * it.
 */
package com.lorverix.sportstravel.app.home.view;

import com.lorverix.sportstravel.app.home.presenter.HomeCountyIntroductionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCountyIntroductionFragment_MembersInjector implements MembersInjector<HomeCountyIntroductionFragment> {
  private final Provider<HomeCountyIntroductionPresenter> mPresenterProvider;

  public HomeCountyIntroductionFragment_MembersInjector(Provider<HomeCountyIntroductionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeCountyIntroductionFragment> create(Provider<HomeCountyIntroductionPresenter> mPresenterProvider) {
      return new HomeCountyIntroductionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeCountyIntroductionFragment instance) {
    // A null fragment fails with an explicit message instead of an NPE on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls `get()` on every injection. Whether that yields a new presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment. It has no null check, so a null instance throws on the
   * field write.
   */
  public static void injectMPresenter(HomeCountyIntroductionFragment instance, Provider<HomeCountyIntroductionPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
