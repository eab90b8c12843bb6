/*
 * Dagger factory for DxCitySelectPresenter. Each get() takes a FirstApiClient from the provider,
 * constructs a fresh presenter with it, and passes that instance through the members injector
 * before returning it.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DxCitySelectPresenter_Factory implements Factory<DxCitySelectPresenter> {
  /**
   * Runs after the constructor, so field injection works on a presenter that is already
   * constructed.
   */
  private final MembersInjector<DxCitySelectPresenter> dxCitySelectPresenterMembersInjector;

  private final Provider<FirstApiClient> clientProvider;

  public DxCitySelectPresenter_Factory(
      MembersInjector<DxCitySelectPresenter> dxCitySelectPresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    this.dxCitySelectPresenterMembersInjector = dxCitySelectPresenterMembersInjector;
    this.clientProvider = clientProvider;
  }

  @Override
  public DxCitySelectPresenter get() {
    return MembersInjectors.injectMembers(
        dxCitySelectPresenterMembersInjector, new DxCitySelectPresenter(clientProvider.get()));
  }

  public static Factory<DxCitySelectPresenter> create(
      MembersInjector<DxCitySelectPresenter> dxCitySelectPresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    // Both dependencies are kept as given; nothing is resolved until get() is called.
    return new DxCitySelectPresenter_Factory(dxCitySelectPresenterMembersInjector, clientProvider);
  }
}
