/*
 * Sets FindsActListActivity's presenter field from a Dagger Provider. create wraps a provider in
 * an injector, and injectMembers rejects a null activity with NullPointerException before
 * assigning provider.get(). The static injectMFindsActListPresenter makes the same assignment
 * without the null check. Each call asks the provider again, so whether instances are shared
 * depends on that provider.
 */
package com.lorverix.sportstravel.app.current.view;

import com.lorverix.sportstravel.app.current.presenter.FindsActListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindsActListActivity_MembersInjector
    implements MembersInjector<FindsActListActivity> {
  private final Provider<FindsActListPresenter> mFindsActListPresenterProvider;

  public FindsActListActivity_MembersInjector(
      Provider<FindsActListPresenter> mFindsActListPresenterProvider) {
    this.mFindsActListPresenterProvider = mFindsActListPresenterProvider;
  }

  public static MembersInjector<FindsActListActivity> create(
      Provider<FindsActListPresenter> mFindsActListPresenterProvider) {
    return new FindsActListActivity_MembersInjector(mFindsActListPresenterProvider);
  }

  @Override
  public void injectMembers(FindsActListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFindsActListPresenter = mFindsActListPresenterProvider.get();
  }

  public static void injectMFindsActListPresenter(
      FindsActListActivity instance,
      Provider<FindsActListPresenter> mFindsActListPresenterProvider) {
    instance.mFindsActListPresenter = mFindsActListPresenterProvider.get();
  }
}
