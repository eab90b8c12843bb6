/*
 * Sets the service field of an existing FindsThemeListPresenter from a provider; that presenter's
 * constructor leaves the field unset, so this step is what makes its service calls possible.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.app.current.model.FindsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindsThemeListPresenter_MembersInjector
    implements MembersInjector<FindsThemeListPresenter> {
  private final Provider<FindsService> mFindsServiceProvider;

  public FindsThemeListPresenter_MembersInjector(Provider<FindsService> mFindsServiceProvider) {
    this.mFindsServiceProvider = mFindsServiceProvider;
  }

  public static MembersInjector<FindsThemeListPresenter> create(
      Provider<FindsService> mFindsServiceProvider) {
    return new FindsThemeListPresenter_MembersInjector(mFindsServiceProvider);
  }

  @Override
  public void injectMembers(FindsThemeListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a service once per injected instance.
    instance.mFindsService = mFindsServiceProvider.get();
  }
}
