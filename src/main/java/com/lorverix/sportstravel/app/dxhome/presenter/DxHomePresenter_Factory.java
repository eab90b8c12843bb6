/*
 * Dagger factory for DxHomePresenter. get() builds the presenter from the provided FirstApiClient
 * and then applies the members injector to it.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DxHomePresenter_Factory implements Factory<DxHomePresenter> {
  private final MembersInjector<DxHomePresenter> dxHomePresenterMembersInjector;

  private final Provider<FirstApiClient> clientProvider;

  public DxHomePresenter_Factory(
      MembersInjector<DxHomePresenter> dxHomePresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    this.dxHomePresenterMembersInjector = dxHomePresenterMembersInjector;
    this.clientProvider = clientProvider;
  }

  @Override
  public DxHomePresenter get() {
    // Constructor injection happens first and member injection second, and the same instance is
    // returned. Each call yields a new presenter.
    return MembersInjectors.injectMembers(
        dxHomePresenterMembersInjector, new DxHomePresenter(clientProvider.get()));
  }

  public static Factory<DxHomePresenter> create(
      MembersInjector<DxHomePresenter> dxHomePresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    // Creates the factory from its two dependencies without resolving either of them.
    return new DxHomePresenter_Factory(dxHomePresenterMembersInjector, clientProvider);
  }
}
