/*
 * Wires the registration screen by turning one RegisterModule into providers for the login service
 * and the view, joining them into a presenter provider, and using that to fill a
 * RegisterActivity's injected members. Callers must use builder(), set the module, call build(),
 * then call inject for each activity.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.login.model.LoginService;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterContract;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterPresenter;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterPresenter_Factory;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterPresenter_MembersInjector;
import com.lorverix.sportstravel.app.user.login.view.RegisterActivity;
import com.lorverix.sportstravel.app.user.login.view.RegisterActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.RegisterModule;
import com.lorverix.sportstravel.di.modules.RegisterModule_ProvideLoginServiceFactory;
import com.lorverix.sportstravel.di.modules.RegisterModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
    /**
     * These five fields form a chain set once in initialize, each built from earlier ones; inject
     * reads only the last.
     */
    private Provider<LoginService> provideLoginServiceProvider;
    private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
    private Provider<RegisterContract.View> provideViewProvider;
    private Provider<RegisterPresenter> registerPresenterProvider;
    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private DaggerRegisterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call reads fields assigned by the steps above it, so
     * moving a step earlier would pass a factory a null provider. Both module-backed providers
     * read the same module held by the builder.
     */
    private void initialize(final Builder builder) {

        this.provideLoginServiceProvider = RegisterModule_ProvideLoginServiceFactory.create(builder.registerModule);

        this.registerPresenterMembersInjector =
                RegisterPresenter_MembersInjector.create(provideLoginServiceProvider);

        this.provideViewProvider = RegisterModule_ProvideViewFactory.create(builder.registerModule);

        // The factory gets the view provider and the presenter's members injector, so each
        // presenter it supplies receives both the view and the login service.
        this.registerPresenterProvider =
                RegisterPresenter_Factory.create(
                        registerPresenterMembersInjector, provideViewProvider);

        this.registerActivityMembersInjector =
                RegisterActivity_MembersInjector.create(registerPresenterProvider);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        registerActivityMembersInjector.injectMembers(registerActivity);
    }

    public static final class Builder {
        private RegisterModule registerModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the module class if registerModule was never called.
         */
        public RegisterComponent build() {
            if (registerModule == null) {
                throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerRegisterComponent(this);
        }

        public Builder registerModule(RegisterModule registerModule) {
            // Rejects null at once, so build's check only catches a module that was never set; a
            // second call replaces the first module.
            this.registerModule = Preconditions.checkNotNull(registerModule);
            return this;
        }
    }
}
