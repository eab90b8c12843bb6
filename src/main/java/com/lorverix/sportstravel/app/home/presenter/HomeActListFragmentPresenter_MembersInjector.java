/*
 * Gives a HomeActListFragmentPresenter its service after the presenter has been built. The
 * constructor and create only keep the provider. Each injectMembers call first rejects a null
 * target with a NullPointerException. It then asks the provider for a value and writes it straight
 * into the presenter's field.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.HomeActListFragmentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActListFragmentPresenter_MembersInjector implements MembersInjector<HomeActListFragmentPresenter> {
  private final Provider<HomeActListFragmentService> mHomeActListFragmentServiceProvider;

  public HomeActListFragmentPresenter_MembersInjector(
      Provider<HomeActListFragmentService> mHomeActListFragmentServiceProvider) {
    this.mHomeActListFragmentServiceProvider = mHomeActListFragmentServiceProvider;
  }

  public static MembersInjector<HomeActListFragmentPresenter> create(
      Provider<HomeActListFragmentService> mHomeActListFragmentServiceProvider) {
    return new HomeActListFragmentPresenter_MembersInjector(mHomeActListFragmentServiceProvider);
  }

  @Override
  public void injectMembers(HomeActListFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly from another class, so it has to stay visible within this
    // package.
    instance.mHomeActListFragmentService = mHomeActListFragmentServiceProvider.get();
  }
}
