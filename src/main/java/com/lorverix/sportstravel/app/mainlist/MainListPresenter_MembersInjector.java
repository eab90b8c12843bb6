/*
 * Gives a MainListPresenter its MainListService by pulling one from a Dagger Provider when
 * injectMembers runs. The constructor and create only store the provider, so no service is
 * obtained before injection time.
 */
package com.lorverix.sportstravel.app.mainlist;

import com.lorverix.sportstravel.app.mainlist.model.MainListService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainListPresenter_MembersInjector implements MembersInjector<MainListPresenter> {
  private final Provider<MainListService> mMainListServiceProvider;

  public MainListPresenter_MembersInjector(Provider<MainListService> mMainListServiceProvider) {
    this.mMainListServiceProvider = mMainListServiceProvider;
  }

  public static MembersInjector<MainListPresenter> create(
      Provider<MainListService> mMainListServiceProvider) {
    return new MainListPresenter_MembersInjector(mMainListServiceProvider);
  }

  @Override
  public void injectMembers(MainListPresenter instance) {
    // A null presenter fails fast with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMainListService = mMainListServiceProvider.get();
  }
}
