/*
 * Fills the injected service field of HomeCountyIntroductionPresenter from its provider after the
 * presenter has been constructed.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.HomeCountyIntroductionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCountyIntroductionPresenter_MembersInjector
    implements MembersInjector<HomeCountyIntroductionPresenter> {
  private final Provider<HomeCountyIntroductionService> mHomeCountyIntroductionServiceProvider;

  public HomeCountyIntroductionPresenter_MembersInjector(
      Provider<HomeCountyIntroductionService> mHomeCountyIntroductionServiceProvider) {
    this.mHomeCountyIntroductionServiceProvider = mHomeCountyIntroductionServiceProvider;
  }

  public static MembersInjector<HomeCountyIntroductionPresenter> create(
      Provider<HomeCountyIntroductionService> mHomeCountyIntroductionServiceProvider) {
    return new HomeCountyIntroductionPresenter_MembersInjector(
        mHomeCountyIntroductionServiceProvider);
  }

  @Override
  public void injectMembers(HomeCountyIntroductionPresenter instance) {
    // Rejects a null instance with a NullPointerException before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again for every instance injected.
    instance.mHomeCountyIntroductionService = mHomeCountyIntroductionServiceProvider.get();
  }
}
