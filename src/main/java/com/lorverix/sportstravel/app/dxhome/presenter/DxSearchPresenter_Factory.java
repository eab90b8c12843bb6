/*
 * Dagger factory for DxSearchPresenter. get() obtains a FirstApiClient from the provider,
 * constructs the presenter, hands it to the members injector and returns that same instance.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DxSearchPresenter_Factory implements Factory<DxSearchPresenter> {
  private final MembersInjector<DxSearchPresenter> dxSearchPresenterMembersInjector;

  private final Provider<FirstApiClient> clientProvider;

  public DxSearchPresenter_Factory(
      MembersInjector<DxSearchPresenter> dxSearchPresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    this.dxSearchPresenterMembersInjector = dxSearchPresenterMembersInjector;
    this.clientProvider = clientProvider;
  }

  @Override
  public DxSearchPresenter get() {
    // Every call produces a fresh presenter with its own command lists.
    return MembersInjectors.injectMembers(
        dxSearchPresenterMembersInjector, new DxSearchPresenter(clientProvider.get()));
  }

  public static Factory<DxSearchPresenter> create(
      MembersInjector<DxSearchPresenter> dxSearchPresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    // Wraps both dependencies without calling either of them.
    return new DxSearchPresenter_Factory(dxSearchPresenterMembersInjector, clientProvider);
  }
}
