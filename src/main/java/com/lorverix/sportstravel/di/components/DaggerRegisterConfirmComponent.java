/*
 * Builds the registration-confirm screen's object graph from a single RegisterConfirmModule. The
 * module yields the login service and the view, these feed a presenter provider, and that provider
 * feeds the injector that fills a RegisterConfirmActivity. The builder must receive the module
 * before build() is called, and inject is then called once per activity instance.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterConfirmContract;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterConfirmPresenter;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterConfirmPresenter_Factory;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterConfirmPresenter_MembersInjector;
import com.lorverix.sportstravel.app.user.login.view.RegisterConfirmActivity;
import com.lorverix.sportstravel.app.user.login.view.RegisterConfirmActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.RegisterConfirmModule;
import com.lorverix.sportstravel.di.modules.RegisterConfirmModule_ProvideLoginServiceFactory;
import com.lorverix.sportstravel.di.modules.RegisterConfirmModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterConfirmComponent implements RegisterConfirmComponent {
    /**
     * All five fields are assigned only in initialize, which the private constructor runs. The
     * chain ends in the activity injector, the only field inject uses.
     */
    private Provider<LoginService> provideLoginServiceProvider;
    private MembersInjector<RegisterConfirmPresenter> registerConfirmPresenterMembersInjector;
    private Provider<RegisterConfirmContract.View> provideViewProvider;
    private Provider<RegisterConfirmPresenter> registerConfirmPresenterProvider;
    private MembersInjector<RegisterConfirmActivity> registerConfirmActivityMembersInjector;

    /**
     * Private, so the builder is the only way in, and build() has already checked the module
     * before this runs.
     */
    private DaggerRegisterConfirmComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each step uses the providers assigned before it, so this order must be kept. For example,
     * the presenter factory at the fourth step needs both the members injector from the second
     * step and the view provider from the third.
     */
    private void initialize(final Builder builder) {

        this.provideLoginServiceProvider = RegisterConfirmModule_ProvideLoginServiceFactory.create(builder.registerConfirmModule);

        this.registerConfirmPresenterMembersInjector = RegisterConfirmPresenter_MembersInjector.create(provideLoginServiceProvider);

        this.provideViewProvider = RegisterConfirmModule_ProvideViewFactory.create(builder.registerConfirmModule);

        // The presenter provider joins the view provider and the members injector that supplies
        // the login service, so both reach every presenter it hands out.
        this.registerConfirmPresenterProvider = RegisterConfirmPresenter_Factory.create(
                registerConfirmPresenterMembersInjector, provideViewProvider);

        this.registerConfirmActivityMembersInjector = RegisterConfirmActivity_MembersInjector.create(registerConfirmPresenterProvider);
    }

    @Override
    public void inject(RegisterConfirmActivity registerConfirmActivity) {
        registerConfirmActivityMembersInjector.injectMembers(registerConfirmActivity);
    }

    public static final class Builder {
        private RegisterConfirmModule registerConfirmModule;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when no module was set, before any wiring is attempted.
         */
        public RegisterConfirmComponent build() {
            if (registerConfirmModule == null) {
                throw new IllegalStateException(RegisterConfirmModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerRegisterConfirmComponent(this);
        }

        public Builder registerConfirmModule(RegisterConfirmModule registerConfirmModule) {
            // The null check here means a null module fails at this call rather than later inside
            // build.
            this.registerConfirmModule = Preconditions.checkNotNull(registerConfirmModule);
            return this;
        }
    }
}
