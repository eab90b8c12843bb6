package com.lorverix.sportstravel.app.home.view;

import com.lorverix.sportstravel.app.home.presenter.HomeActListSceneFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the scene fragment's presenter from a provider; a null fragment is rejected.
 */
public final class HomeActListSceneFragment_MembersInjector
    implements MembersInjector<HomeActListSceneFragment> {
  private final Provider<HomeActListSceneFragmentPresenter> mPresenterProvider;

  public HomeActListSceneFragment_MembersInjector(
      Provider<HomeActListSceneFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActListSceneFragment> create(
      Provider<HomeActListSceneFragmentPresenter> mPresenterProvider) {
    return new HomeActListSceneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActListSceneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks the provider again, so whether instances share a presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form used by a component to set only this one field.
   */
  public static void injectMPresenter(
      HomeActListSceneFragment instance,
      Provider<HomeActListSceneFragmentPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
