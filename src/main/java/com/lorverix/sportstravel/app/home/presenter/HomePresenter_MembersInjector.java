/*
 * Sets HomePresenter's HomeService from its provider once the presenter exists.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.HomeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<HomeService> mHomeServiceProvider;

  public HomePresenter_MembersInjector(Provider<HomeService> mHomeServiceProvider) {
    this.mHomeServiceProvider = mHomeServiceProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<HomeService> mHomeServiceProvider) {
    return new HomePresenter_MembersInjector(mHomeServiceProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a service for each instance.
    instance.mHomeService = mHomeServiceProvider.get();
  }
}
