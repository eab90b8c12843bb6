/*
 * Factory that supplies CurrentService by calling CurrentGameModule.provideCurrentService and
 * rejecting a null result.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.CurrentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrentGameModule_ProvideCurrentServiceFactory
    implements Factory<CurrentService> {
  private final CurrentGameModule module;

  public CurrentGameModule_ProvideCurrentServiceFactory(CurrentGameModule module) {
    this.module = module;
  }

  @Override
  public CurrentService get() {
    // Each get() calls the module again, so each call yields a new instance. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCurrentService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentService> create(CurrentGameModule module) {
    return new CurrentGameModule_ProvideCurrentServiceFactory(module);
  }
}
