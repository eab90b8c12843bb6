/*
 * Builds UserActivity's dependency chain from one UserModule. The module produces a UserService
 * provider and a view provider. The service provider supplies the presenter's members injector,
 * and the presenter factory combines that injector with the view provider. UserActivity's members
 * injector is created on top of the presenter provider, and inject forwards the activity to it. No
 * provider in the chain is cached by this class.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.info.model.UserService;
import com.lorverix.sportstravel.app.user.info.presenter.UserContract;
import com.lorverix.sportstravel.app.user.info.presenter.UserPresenter;
import com.lorverix.sportstravel.app.user.info.presenter.UserPresenter_Factory;
import com.lorverix.sportstravel.app.user.info.presenter.UserPresenter_MembersInjector;
import com.lorverix.sportstravel.app.user.info.view.UserActivity;
import com.lorverix.sportstravel.app.user.info.view.UserActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.UserModule;
import com.lorverix.sportstravel.di.modules.UserModule_ProvideUserServiceFactory;
import com.lorverix.sportstravel.di.modules.UserModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  private Provider<UserService> provideUserServiceProvider;
  private MembersInjector<UserPresenter> userPresenterMembersInjector;
  private Provider<UserContract.View> provideViewProvider;
  private Provider<UserPresenter> userPresenterProvider;
  private MembersInjector<UserActivity> userActivityMembersInjector;

  /**
   * Only Builder.build creates instances, so userModule has been checked before initialize reads
   * it.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment relies on earlier fields. Moving the activity injector line up, for example,
   * would wrap a null presenter provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideUserServiceProvider =
        UserModule_ProvideUserServiceFactory.create(builder.userModule);
    this.userPresenterMembersInjector =
        UserPresenter_MembersInjector.create(provideUserServiceProvider);
    this.provideViewProvider =
        UserModule_ProvideViewFactory.create(builder.userModule);
    this.userPresenterProvider =
        UserPresenter_Factory.create(userPresenterMembersInjector, provideViewProvider);
    this.userActivityMembersInjector =
        UserActivity_MembersInjector.create(userPresenterProvider);
  }

  /**
   * Passes the activity to the members injector without any extra logic.
   */
  @Override
  public void inject(UserActivity activity) {
    userActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserModule userModule;

    private Builder() {}

    /**
     * Throws IllegalStateException with the module's canonical name when userModule was not set.
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * checkNotNull turns a null module into an immediate NullPointerException; the builder is
     * returned for chaining.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }
  }
}
