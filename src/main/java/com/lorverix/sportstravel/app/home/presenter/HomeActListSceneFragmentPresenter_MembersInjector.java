/*
 * Supplies HomeActListSceneFragmentPresenter with its service after construction. The provider is
 * kept from creation. Each injectMembers call throws a NullPointerException for a null target.
 * Otherwise it takes a value from the provider and writes it into the presenter's public service
 * field, which getCatalogueSelect calls.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.HomeActListSceneFragmentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActListSceneFragmentPresenter_MembersInjector implements MembersInjector<HomeActListSceneFragmentPresenter> {
  private final Provider<HomeActListSceneFragmentService> mHomeActListSceneFragmentServiceProvider;

  public HomeActListSceneFragmentPresenter_MembersInjector(
      Provider<HomeActListSceneFragmentService> mHomeActListSceneFragmentServiceProvider) {
    this.mHomeActListSceneFragmentServiceProvider = mHomeActListSceneFragmentServiceProvider;
  }

  public static MembersInjector<HomeActListSceneFragmentPresenter> create(
      Provider<HomeActListSceneFragmentService> mHomeActListSceneFragmentServiceProvider) {
    return new HomeActListSceneFragmentPresenter_MembersInjector(mHomeActListSceneFragmentServiceProvider);
  }

  @Override
  public void injectMembers(HomeActListSceneFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this assignment runs, getCatalogueSelect would dereference a null service.
    instance.mHomeActListSceneFragmentService = mHomeActListSceneFragmentServiceProvider.get();
  }
}
