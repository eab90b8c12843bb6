/*
 * Sets FindsPresenter's public service field from a provider, overwriting whatever the constructor
 * placed there; create is a static shorthand for the constructor.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.app.current.model.FindsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindsPresenter_MembersInjector implements MembersInjector<FindsPresenter> {
  private final Provider<FindsService> mFindsServiceProvider;

  public FindsPresenter_MembersInjector(Provider<FindsService> mFindsServiceProvider) {
    this.mFindsServiceProvider = mFindsServiceProvider;
  }

  public static MembersInjector<FindsPresenter> create(Provider<FindsService> mFindsServiceProvider) {
    return new FindsPresenter_MembersInjector(mFindsServiceProvider);
  }

  @Override
  public void injectMembers(FindsPresenter instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for a
    // service.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFindsService = mFindsServiceProvider.get();
  }
}
