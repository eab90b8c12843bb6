package com.lorverix.sportstravel.zBase.application.di.module;

import com.lorverix.sportstravel.common.utils.ToastUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a new ToastUtil per get(); single-instance behaviour comes from the DoubleCheck wrapper
 * in DaggerAppComponent.
 */
public final class AppModule_PToastFactory implements Factory<ToastUtil> {
  private final AppModule module;

  public AppModule_PToastFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ToastUtil get() {
    return Preconditions.checkNotNull(
        module.pToast(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToastUtil> create(AppModule module) {
    return new AppModule_PToastFactory(module);
  }
}
