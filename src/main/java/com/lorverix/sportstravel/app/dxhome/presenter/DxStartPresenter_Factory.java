/*
 * Builds DxStartPresenter for Dagger: each get() takes a FirstApiClient from the provider, calls
 * the presenter's constructor with it, then runs the new instance through the members injector
 * before returning it.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DxStartPresenter_Factory implements Factory<DxStartPresenter> {
  private final MembersInjector<DxStartPresenter> dxStartPresenterMembersInjector;
  private final Provider<FirstApiClient> clientProvider;

  public DxStartPresenter_Factory(
      MembersInjector<DxStartPresenter> dxStartPresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    this.dxStartPresenterMembersInjector = dxStartPresenterMembersInjector;
    this.clientProvider = clientProvider;
  }

  @Override
  public DxStartPresenter get() {
    return MembersInjectors.injectMembers(
        dxStartPresenterMembersInjector, new DxStartPresenter(clientProvider.get()));
  }

  /**
   * Static entry point that just wraps the two dependencies in a new factory.
   */
  public static Factory<DxStartPresenter> create(
      MembersInjector<DxStartPresenter> dxStartPresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    return new DxStartPresenter_Factory(dxStartPresenterMembersInjector, clientProvider);
  }
}
