/*
 * Adapts AppModule.pIAnimationUtils to Dagger's Factory. Each get builds a new MyAnimationUtils
 * through the module and rejects null. DaggerAppComponent wraps it in DoubleCheck, so get runs
 * only on the first request.
 */
package com.lorverix.sportstravel.zBase.application.di.module;

import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_PIAnimationUtilsFactory implements Factory<MyAnimationUtils> {
  private final AppModule module;

  public AppModule_PIAnimationUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyAnimationUtils get() {
    return Preconditions.checkNotNull(
        module.pIAnimationUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAnimationUtils> create(AppModule module) {
    return new AppModule_PIAnimationUtilsFactory(module);
  }
}
