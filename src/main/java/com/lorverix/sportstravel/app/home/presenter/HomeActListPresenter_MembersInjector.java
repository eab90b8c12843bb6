/*
 * Fills the service field of a HomeActListPresenter after construction. The provider is stored
 * once, when the injector is created. Every injectMembers call first rejects a null target with a
 * NullPointerException. It then asks the provider for a value and assigns it to the presenter's
 * field directly.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.HomeActListService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActListPresenter_MembersInjector implements MembersInjector<HomeActListPresenter> {
  private final Provider<HomeActListService> mHomeActListServiceProvider;

  public HomeActListPresenter_MembersInjector(
      Provider<HomeActListService> mHomeActListServiceProvider) {
    this.mHomeActListServiceProvider = mHomeActListServiceProvider;
  }

  public static MembersInjector<HomeActListPresenter> create(
      Provider<HomeActListService> mHomeActListServiceProvider) {
    return new HomeActListPresenter_MembersInjector(mHomeActListServiceProvider);
  }

  @Override
  public void injectMembers(HomeActListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires this field to stay visible within this package.
    instance.mHomeActListService = mHomeActListServiceProvider.get();
  }
}
