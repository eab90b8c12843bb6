/*
 * Dagger factory producing DxLaunchPresenter instances. get() constructs one with a FirstApiClient
 * from the provider, then runs members injection on it before returning it.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DxLaunchPresenter_Factory implements Factory<DxLaunchPresenter> {
  private final MembersInjector<DxLaunchPresenter> dxLaunchPresenterMembersInjector;

  /**
   * Queried on every get(), so whoever supplies this provider decides how the client is scoped.
   */
  private final Provider<FirstApiClient> clientProvider;

  public DxLaunchPresenter_Factory(
      MembersInjector<DxLaunchPresenter> dxLaunchPresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    this.dxLaunchPresenterMembersInjector = dxLaunchPresenterMembersInjector;
    this.clientProvider = clientProvider;
  }

  @Override
  public DxLaunchPresenter get() {
    return MembersInjectors.injectMembers(
        dxLaunchPresenterMembersInjector, new DxLaunchPresenter(clientProvider.get()));
  }

  public static Factory<DxLaunchPresenter> create(
      MembersInjector<DxLaunchPresenter> dxLaunchPresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    // Static creator that wraps the two dependencies without resolving them.
    return new DxLaunchPresenter_Factory(dxLaunchPresenterMembersInjector, clientProvider);
  }
}
