/*
 * Wires the phone-binding screen: a UserPhoneBindModule supplies a login service provider and a
 * view provider. Those are combined into a presenter provider, and that provider backs the
 * injector that fills a UserPhoneBindActivity. The required call order is builder(),
 * userPhoneBindModule(...), build(), and then inject once per activity.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.app.user.login.presenter.UserPhoneBindContract;
import com.lorverix.sportstravel.app.user.login.presenter.UserPhoneBindPresenter;
import com.lorverix.sportstravel.app.user.login.presenter.UserPhoneBindPresenter_Factory;
import com.lorverix.sportstravel.app.user.login.presenter.UserPhoneBindPresenter_MembersInjector;
import com.lorverix.sportstravel.app.user.login.view.UserPhoneBindActivity;
import com.lorverix.sportstravel.app.user.login.view.UserPhoneBindActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.UserPhoneBindModule;
import com.lorverix.sportstravel.di.modules.UserPhoneBindModule_ProvideLoginServiceFactory;
import com.lorverix.sportstravel.di.modules.UserPhoneBindModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserPhoneBindComponent implements UserPhoneBindComponent {
    /**
     * The fields are assigned once by initialize in dependency order, and inject touches only the
     * activity injector at the end of the chain.
     */
    private Provider<LoginService> provideLoginServiceProvider;
    private MembersInjector<UserPhoneBindPresenter> userPhoneBindPresenterMembersInjector;
    private Provider<UserPhoneBindContract.View> provideViewProvider;
    private Provider<UserPhoneBindPresenter> userPhoneBindPresenterProvider;
    private MembersInjector<UserPhoneBindActivity> userPhoneBindActivityMembersInjector;

    /**
     * The private constructor means construction happens only through build(), after the module
     * has been checked for null.
     */
    private DaggerUserPhoneBindComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each step reads fields set earlier, so the order here is required. The login service
     * provider must exist before the presenter members injector, and both the injector and the
     * view provider must exist before the presenter factory.
     */
    private void initialize(final Builder builder) {

        this.provideLoginServiceProvider = UserPhoneBindModule_ProvideLoginServiceFactory.create(builder.userPhoneBindModule);

        this.userPhoneBindPresenterMembersInjector = UserPhoneBindPresenter_MembersInjector.create(provideLoginServiceProvider);

        this.provideViewProvider = UserPhoneBindModule_ProvideViewFactory.create(builder.userPhoneBindModule);

        // A presenter from this provider receives both the view and the login service, because the
        // factory holds the view provider and the members injector.
        this.userPhoneBindPresenterProvider = UserPhoneBindPresenter_Factory
                .create(userPhoneBindPresenterMembersInjector, provideViewProvider);

        this.userPhoneBindActivityMembersInjector = UserPhoneBindActivity_MembersInjector
                .create(userPhoneBindPresenterProvider);
    }

    @Override
    public void inject(UserPhoneBindActivity userPhoneBindActivity) {
        userPhoneBindActivityMembersInjector.injectMembers(userPhoneBindActivity);
    }

    public static final class Builder {
        private UserPhoneBindModule userPhoneBindModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming UserPhoneBindModule when the module is missing.
         */
        public UserPhoneBindComponent build() {
            if (userPhoneBindModule == null) {
                throw new IllegalStateException(UserPhoneBindModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserPhoneBindComponent(this);
        }

        public Builder userPhoneBindModule(UserPhoneBindModule userPhoneBindModule) {
            // A null argument is rejected here. Calling this again replaces the stored module.
            this.userPhoneBindModule = Preconditions.checkNotNull(userPhoneBindModule);
            return this;
        }
    }
}
