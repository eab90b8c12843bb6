/*
 * Dagger factory that takes a fresh OkHttpClient.Builder from its provider on each get and hands
 * it to HttpModule.pFirstUrlClient. That method builds the OkHttpClient and the Retrofit proxy for
 * FirstApiService. This factory keeps no result, so each get rebuilds both before
 * FirstApiClient.getInstance is called, and a null return fails the non-null check.
 */
package com.lorverix.sportstravel.net.di.module;

import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_PFirstUrlClientFactory implements Factory<FirstApiClient> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public HttpModule_PFirstUrlClientFactory(
      HttpModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {  
    this.module = module;  
    this.okHttpBuilderProvider = okHttpBuilderProvider;  
  }

  @Override
  public FirstApiClient get() {  
    return Preconditions.checkNotNull(
        module.pFirstUrlClient(okHttpBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirstApiClient> create(
      HttpModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {  
    return new HttpModule_PFirstUrlClientFactory(module, okHttpBuilderProvider);
  }
}
