/*
 * Dagger factory for the host-to-cookie map. Every get calls HttpModule.pCookieStore, which
 * returns a new empty HashMap, so callers never share a map obtained through this factory. A null
 * result would fail the non-null check.
 */
package com.lorverix.sportstravel.net.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;

public final class HttpModule_PCookieStoreFactory implements Factory<HashMap<String, List<Cookie>>> {
  private final HttpModule module;

  public HttpModule_PCookieStoreFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public HashMap<String, List<Cookie>> get() {  
    return Preconditions.checkNotNull(
        module.pCookieStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HashMap<String, List<Cookie>>> create(HttpModule module) {  
    return new HttpModule_PCookieStoreFactory(module);
  }
}
