/*
 * Dagger factory that builds a SettingPresenter from whatever view its provider supplies.
 */
package com.lorverix.sportstravel.app.user.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingContract.View> settingViewProvider;

  public SettingPresenter_Factory(Provider<SettingContract.View> settingViewProvider) {
    this.settingViewProvider = settingViewProvider;
  }

  @Override
  public SettingPresenter get() {
    // No caching: every get asks the provider again and returns a new presenter.
    return new SettingPresenter(settingViewProvider.get());
  }

  public static Factory<SettingPresenter> create(Provider<SettingContract.View> settingViewProvider) {
    return new SettingPresenter_Factory(settingViewProvider);
  }
}
