/*
 * Adapts AppModule.pApplication to Dagger's Factory. Each get calls the module method and throws
 * NullPointerException with a fixed message on null. The component uses it unwrapped, so every
 * getApplication passes through here.
 */
package com.lorverix.sportstravel.zBase.application.di.module;

import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PApplicationFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_PApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    return Preconditions.checkNotNull(
        module.pApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApplication> create(AppModule module) {
    return new AppModule_PApplicationFactory(module);
  }
}
