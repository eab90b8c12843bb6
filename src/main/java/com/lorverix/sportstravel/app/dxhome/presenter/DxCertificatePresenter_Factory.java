/*
 * Dagger factory that builds DxCertificatePresenter. get() asks the provider for a FirstApiClient,
 * passes it to the constructor, then runs the members injector over the new instance and returns
 * that instance.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DxCertificatePresenter_Factory implements Factory<DxCertificatePresenter> {
  /**
   * Applied after construction, so any injected fields are filled in once the constructor has
   * already stored the client.
   */
  private final MembersInjector<DxCertificatePresenter> dxCertificatePresenterMembersInjector;

  private final Provider<FirstApiClient> clientProvider;

  public DxCertificatePresenter_Factory(
      MembersInjector<DxCertificatePresenter> dxCertificatePresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    this.dxCertificatePresenterMembersInjector = dxCertificatePresenterMembersInjector;
    this.clientProvider = clientProvider;
  }

  @Override
  public DxCertificatePresenter get() {
    // Every get() call builds a new presenter. Whether the client is shared is decided by the
    // provider.
    return MembersInjectors.injectMembers(
        dxCertificatePresenterMembersInjector, new DxCertificatePresenter(clientProvider.get()));
  }

  public static Factory<DxCertificatePresenter> create(
      MembersInjector<DxCertificatePresenter> dxCertificatePresenterMembersInjector,
      Provider<FirstApiClient> clientProvider) {
    // Static entry point that stores both arguments as given and resolves neither.
    return new DxCertificatePresenter_Factory(dxCertificatePresenterMembersInjector, clientProvider);
  }
}
