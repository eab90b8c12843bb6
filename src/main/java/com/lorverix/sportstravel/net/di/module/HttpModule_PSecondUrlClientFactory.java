/*
 * Dagger factory that takes a fresh OkHttpClient.Builder from its provider on each get and passes
 * it to HttpModule.pSecondUrlClient. That method builds an OkHttpClient and a Retrofit proxy for
 * SecondApiService.
 */
package com.lorverix.sportstravel.net.di.module;

import com.lorverix.sportstravel.net.api.apiClient.SecondApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_PSecondUrlClientFactory implements Factory<SecondApiClient> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public HttpModule_PSecondUrlClientFactory(
      HttpModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {  
    this.module = module;  
    this.okHttpBuilderProvider = okHttpBuilderProvider;  
  }

  /**
   * The builder provider is queried anew here, so this client gets its own cookie map, separate
   * from the first client's, and a null result fails the non-null check.
   */
  @Override
  public SecondApiClient get() {  
    return Preconditions.checkNotNull(
        module.pSecondUrlClient(okHttpBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecondApiClient> create(
      HttpModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {  
    return new HttpModule_PSecondUrlClientFactory(module, okHttpBuilderProvider);
  }
}
