/*
 * Assembles the login screen's dependencies from one LoginModule. The module yields a LoginService
 * provider and a view provider. The service provider is used by the presenter's members injector,
 * and the presenter factory joins that injector with the view provider. The resulting presenter
 * provider is handed to LoginActivity's members injector, which inject uses to fill the activity's
 * fields. Everything is built once in the constructor, and no provider result is cached at this
 * level.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.app.user.login.presenter.LoginContract;
import com.lorverix.sportstravel.app.user.login.presenter.LoginPresenter;
import com.lorverix.sportstravel.app.user.login.presenter.LoginPresenter_Factory;
import com.lorverix.sportstravel.app.user.login.presenter.LoginPresenter_MembersInjector;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.LoginModule;
import com.lorverix.sportstravel.di.modules.LoginModule_ProvideLoginServiceFactory;
import com.lorverix.sportstravel.di.modules.LoginModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginService> provideLoginServiceProvider;
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private Provider<LoginContract.View> provideViewProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Only Builder.build calls this, after confirming loginModule is set.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The five assignments depend on one another in sequence; swapping any two would feed a
   * not-yet-assigned null field into a create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideLoginServiceProvider =
        LoginModule_ProvideLoginServiceFactory.create(builder.loginModule);
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(provideLoginServiceProvider);
    this.provideViewProvider =
        LoginModule_ProvideViewFactory.create(builder.loginModule);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(loginPresenterMembersInjector, provideViewProvider);
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  /**
   * Reuses the single injector chain from initialize for every activity passed in.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if loginModule was not supplied, since both module providers
     * read it.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * A null argument fails right here with NullPointerException, so build's later check only
     * covers a setter that was never called.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }
  }
}
