/*
 * Sets MainListActivity's injected presenter field from a provider, so a component can fill in an
 * activity that already exists.
 */
package com.lorverix.sportstravel.app.mainlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainListActivity_MembersInjector
    implements MembersInjector<MainListActivity> {
  private final Provider<MainListPresenter> mPresenterProvider;

  public MainListActivity_MembersInjector(Provider<MainListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainListActivity> create(
      Provider<MainListPresenter> mPresenterProvider) {
      return new MainListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainListActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, so what is shared depends on how that
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
