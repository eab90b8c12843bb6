/*
 * Dagger factory that supplies the Cache by calling HttpModule.pCache on each get and throwing if
 * the result is null. The module's static field makes every call return the same instance.
 */
package com.lorverix.sportstravel.net.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class HttpModule_PCacheFactory implements Factory<Cache> {
  private final HttpModule module;

  public HttpModule_PCacheFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {  
    return Preconditions.checkNotNull(
        module.pCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(HttpModule module) {  
    return new HttpModule_PCacheFactory(module);
  }
}
