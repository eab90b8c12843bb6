/*
 * Dagger factory that builds the OkHttpClient.Builder by pulling a Cache and a cookie map from its
 * providers and passing them to HttpModule.pClient. Nothing is kept between calls, so every get
 * yields a new builder with its own cookie jar. A null from the module raises a
 * NullPointerException carrying the given message.
 */
package com.lorverix.sportstravel.net.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.OkHttpClient;

public final class HttpModule_PClientFactory implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HashMap<String, List<Cookie>>> cookieStoreProvider;

  public HttpModule_PClientFactory(
      HttpModule module,
      Provider<Cache> cacheProvider,
      Provider<HashMap<String, List<Cookie>>> cookieStoreProvider) {  
    this.module = module;  
    this.cacheProvider = cacheProvider;  
    this.cookieStoreProvider = cookieStoreProvider;  
  }

  @Override
  public OkHttpClient.Builder get() {  
    // Both providers are queried on each get(): the unscoped cookie store yields a new cookie map
    // each time, while HttpModule hands back its one shared Cache.
    return Preconditions.checkNotNull(
        module.pClient(cacheProvider.get(), cookieStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for creating the factory; it only wraps the arguments and calls nothing
   * until get.
   */
  public static Factory<OkHttpClient.Builder> create(
      HttpModule module,
      Provider<Cache> cacheProvider,
      Provider<HashMap<String, List<Cookie>>> cookieStoreProvider) {  
    return new HttpModule_PClientFactory(module, cacheProvider, cookieStoreProvider);
  }
}
