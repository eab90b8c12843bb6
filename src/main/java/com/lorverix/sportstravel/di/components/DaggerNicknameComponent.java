/*
 * Wires up a UserNicknameActivity with a NicknamePresenter, taking a UserAccountService and a
 * NicknameContract.View from the NicknameModule held by the Builder. In initialize, the service
 * provider feeds the presenter members injector, the presenter factory joins that injector with
 * the view provider, and the activity members injector draws presenters from the factory. A caller
 * sets the module, calls build(), then passes each activity to inject, which runs only the
 * prepared activity injector.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;
import com.lorverix.sportstravel.app.user.info.presenter.NicknameContract;
import com.lorverix.sportstravel.app.user.info.presenter.NicknamePresenter;
import com.lorverix.sportstravel.app.user.info.presenter.NicknamePresenter_Factory;
import com.lorverix.sportstravel.app.user.info.presenter.NicknamePresenter_MembersInjector;
import com.lorverix.sportstravel.app.user.info.view.UserNicknameActivity;
import com.lorverix.sportstravel.app.user.info.view.UserNicknameActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.NicknameModule;
import com.lorverix.sportstravel.di.modules.NicknameModule_ProvideUserAccountServiceFactory;
import com.lorverix.sportstravel.di.modules.NicknameModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNicknameComponent implements NicknameComponent {
  private Provider<UserAccountService> provideUserAccountServiceProvider;
  private MembersInjector<NicknamePresenter> nicknamePresenterMembersInjector;
  private Provider<NicknameContract.View> provideViewProvider;
  private Provider<NicknamePresenter> nicknamePresenterProvider;
  private MembersInjector<UserNicknameActivity> userNicknameActivityMembersInjector;

  private DaggerNicknameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is fixed, because each create call takes fields assigned by earlier lines. The
   * service and the view both come from the same builder.nicknameModule.
   */
  private void initialize(final Builder builder) {

    this.provideUserAccountServiceProvider =
        NicknameModule_ProvideUserAccountServiceFactory.create(builder.nicknameModule);
    this.nicknamePresenterMembersInjector =
        NicknamePresenter_MembersInjector.create(provideUserAccountServiceProvider);
    this.provideViewProvider =
        NicknameModule_ProvideViewFactory.create(builder.nicknameModule);
    // The presenter factory pairs the injector that sets the account service with the view
    // provider.
    this.nicknamePresenterProvider = NicknamePresenter_Factory.create(nicknamePresenterMembersInjector, provideViewProvider);
    this.userNicknameActivityMembersInjector =
        UserNicknameActivity_MembersInjector.create(nicknamePresenterProvider);
  }

  /**
   * Sets the activity's presenter through the injector built on nicknamePresenterProvider.
   */
  @Override
  public void inject(UserNicknameActivity activity) {
    userNicknameActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NicknameModule nicknameModule;

    private Builder() {}

    /**
     * If nicknameModule(...) was never called, this throws IllegalStateException with the module's
     * canonical class name followed by " must be set".
     */
    public NicknameComponent build() {
      if (nicknameModule == null) {
        throw new IllegalStateException(NicknameModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNicknameComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail at this call. A later call replaces the module, and
     * the builder is returned for chaining.
     */
    public Builder nicknameModule(NicknameModule nicknameModule) {
      this.nicknameModule = Preconditions.checkNotNull(nicknameModule);
      return this;
    }
  }
}
