/*
 * Dagger factory for HomeCountyIntroductionPresenter. Each get() builds a new presenter with the
 * view from the provider, then runs the members injector to fill its service field. The presenter
 * therefore never leaves the factory with an unset service.
 */
package com.lorverix.sportstravel.app.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeCountyIntroductionPresenter_Factory implements Factory<HomeCountyIntroductionPresenter> {
  private final MembersInjector<HomeCountyIntroductionPresenter>
      homeCountyIntroductionPresenterMembersInjector;
  private final Provider<HomeCountyIntroductionContract.View> mHomeCountyIntroductionViewProvider;

  public HomeCountyIntroductionPresenter_Factory(
      MembersInjector<HomeCountyIntroductionPresenter>
          homeCountyIntroductionPresenterMembersInjector,
      Provider<HomeCountyIntroductionContract.View> mHomeCountyIntroductionViewProvider) {
    this.homeCountyIntroductionPresenterMembersInjector =
        homeCountyIntroductionPresenterMembersInjector;
    this.mHomeCountyIntroductionViewProvider = mHomeCountyIntroductionViewProvider;
  }

  @Override
  public HomeCountyIntroductionPresenter get() {
    // Construction comes first, then field injection; injectMembers returns the same instance, now
    // holding its service.
    return MembersInjectors.injectMembers(
        homeCountyIntroductionPresenterMembersInjector,
        new HomeCountyIntroductionPresenter(mHomeCountyIntroductionViewProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and view provider in a new factory.
   */
  public static Factory<HomeCountyIntroductionPresenter> create(
      MembersInjector<HomeCountyIntroductionPresenter>
          homeCountyIntroductionPresenterMembersInjector,
      Provider<HomeCountyIntroductionContract.View> mHomeCountyIntroductionViewProvider) {
    return new HomeCountyIntroductionPresenter_Factory(
        homeCountyIntroductionPresenterMembersInjector, mHomeCountyIntroductionViewProvider);
  }
}
