/*
 * Factory that gets CurrentService from a CurrentModule and refuses to hand out null.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.CurrentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrentModule_ProvideCurrentServiceFactory implements Factory<CurrentService> {
  private final CurrentModule module;

  public CurrentModule_ProvideCurrentServiceFactory(CurrentModule module) {
    this.module = module;
  }

  @Override
  public CurrentService get() {
    // Calls the module on every get(), so each call returns a new CurrentServiceImpl. A null
    // result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideCurrentService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentService> create(CurrentModule module) {
    return new CurrentModule_ProvideCurrentServiceFactory(module);
  }
}
