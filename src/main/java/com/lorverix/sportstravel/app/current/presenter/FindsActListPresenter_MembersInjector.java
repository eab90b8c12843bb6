/*
 * Fills the public mFindsService field of an already built FindsActListPresenter from a provider,
 * taking a fresh value from the provider on each injection.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.app.current.model.FindsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindsActListPresenter_MembersInjector
    implements MembersInjector<FindsActListPresenter> {
  private final Provider<FindsService> mFindsServiceProvider;

  public FindsActListPresenter_MembersInjector(Provider<FindsService> mFindsServiceProvider) {
    this.mFindsServiceProvider = mFindsServiceProvider;
  }

  public static MembersInjector<FindsActListPresenter> create(
      Provider<FindsService> mFindsServiceProvider) {
    return new FindsActListPresenter_MembersInjector(mFindsServiceProvider);
  }

  @Override
  public void injectMembers(FindsActListPresenter instance) {
    // A null target fails fast with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFindsService = mFindsServiceProvider.get();
  }
}
