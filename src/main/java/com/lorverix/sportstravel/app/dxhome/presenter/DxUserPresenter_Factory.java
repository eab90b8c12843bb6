/*
 * Dagger factory for DxUserPresenter: get() constructs the presenter with a FirstApiClient taken
 * from the provider, then runs the members injector on the new instance before returning it.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DxUserPresenter_Factory implements Factory<DxUserPresenter> {
  private final MembersInjector<DxUserPresenter> dxUserPresenterMembersInjector;

  private final Provider<FirstApiClient> clientProvider;

  public DxUserPresenter_Factory(
      MembersInjector<DxUserPresenter> dxUserPresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    this.dxUserPresenterMembersInjector = dxUserPresenterMembersInjector;
    this.clientProvider = clientProvider;
  }

  @Override
  public DxUserPresenter get() {
    // A new presenter is built on every get() call, and the injector runs after the constructor so
    // injected members land on the finished object.
    return MembersInjectors.injectMembers(
        dxUserPresenterMembersInjector, new DxUserPresenter(clientProvider.get()));
  }

  public static Factory<DxUserPresenter> create(
      MembersInjector<DxUserPresenter> dxUserPresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    return new DxUserPresenter_Factory(dxUserPresenterMembersInjector, clientProvider);
  }
}
