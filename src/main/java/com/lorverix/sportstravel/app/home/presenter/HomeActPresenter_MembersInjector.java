/*
 * Gives a built HomeActPresenter its service. injectMembers throws a NullPointerException for a
 * null target. Otherwise it takes a value from the stored provider and assigns it to the
 * presenter's field. Until that happens, the presenter's load methods have no service to call.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.HomeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActPresenter_MembersInjector implements MembersInjector<HomeActPresenter> {
  private final Provider<HomeService> mHomeServiceProvider;

  public HomeActPresenter_MembersInjector(Provider<HomeService> mHomeServiceProvider) {
    this.mHomeServiceProvider = mHomeServiceProvider;
  }

  public static MembersInjector<HomeActPresenter> create(
      Provider<HomeService> mHomeServiceProvider) {
    return new HomeActPresenter_MembersInjector(mHomeServiceProvider);
  }

  @Override
  public void injectMembers(HomeActPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHomeService = mHomeServiceProvider.get();
  }
}
