/*
 * Adapts AppModule.pThread to Dagger's Factory, rejecting null results. Since DaggerAppComponent
 * wraps it in DoubleCheck, only one MyThreadUtil is made per component.
 */
package com.lorverix.sportstravel.zBase.application.di.module;

import com.lorverix.sportstravel.common.expand.MyThreadUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PThreadFactory implements Factory<MyThreadUtil> {
  private final AppModule module;

  public AppModule_PThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyThreadUtil get() {
    return Preconditions.checkNotNull(
        module.pThread(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyThreadUtil> create(AppModule module) {
    return new AppModule_PThreadFactory(module);
  }
}
