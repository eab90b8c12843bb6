/*
 * Dagger Factory for SettingService. It holds the SettingModule given at construction, and each
 * get() calls provideSettingService again, so with the shown module every request gets a new
 * SettingServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.setting.model.SettingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingServiceFactory
    implements Factory<SettingService> {
  private final SettingModule module;

  public SettingModule_ProvideSettingServiceFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingService get() {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSettingService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingService> create(SettingModule module) {
    return new SettingModule_ProvideSettingServiceFactory(module);
  }
}
