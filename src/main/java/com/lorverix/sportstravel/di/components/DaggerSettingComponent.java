/*
 * Connects SettingActivity to a SettingPresenter using the view supplied by one SettingModule.
 * Unlike the other components, there is no service provider and no presenter members injector. The
 * presenter factory is built from the view provider alone, and the activity's members injector
 * wraps that presenter provider.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.setting.SettingActivity;
import com.lorverix.sportstravel.app.user.setting.SettingActivity_MembersInjector;
import com.lorverix.sportstravel.app.user.setting.SettingContract;
import com.lorverix.sportstravel.app.user.setting.SettingPresenter;
import com.lorverix.sportstravel.app.user.setting.SettingPresenter_Factory;
import com.lorverix.sportstravel.di.modules.SettingModule;
import com.lorverix.sportstravel.di.modules.SettingModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<SettingContract.View> provideViewProvider;
  private Provider<SettingPresenter> settingPresenterProvider;
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * Reached only through Builder.build, after the module check.
   */
  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Three steps in order: view provider, then presenter provider from it, then activity injector
   * from that. Reversing them would pass null into the create calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        SettingModule_ProvideViewFactory.create(builder.settingModule);
    this.settingPresenterProvider = SettingPresenter_Factory.create(provideViewProvider);
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
  }

  /**
   * Delegates field injection of the activity to the injector from initialize.
   */
  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when settingModule is missing, because the view provider needs
     * it.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, keeping build's check for the never-set case.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }
  }
}
