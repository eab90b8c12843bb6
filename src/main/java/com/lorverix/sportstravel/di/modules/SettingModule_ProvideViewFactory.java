/*
 * Dagger factory for SettingContract.View that calls SettingModule.provideView on every get(). If
 * the module returns null, get() throws a NullPointerException with the message below.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {
    return new SettingModule_ProvideViewFactory(module);
  }
}
