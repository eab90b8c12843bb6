/*
 * Sets up the user-account screen from one UserAccountModule, which yields a user-account service
 * provider and a view provider. These feed a presenter provider, which in turn feeds the injector
 * used by inject. Callers go through builder(), supply the module, and call build() before
 * injecting each UserAccountActivity.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;
import com.lorverix.sportstravel.app.user.info.presenter.UserAccountContract;
import com.lorverix.sportstravel.app.user.info.presenter.UserAccountPresenter;
import com.lorverix.sportstravel.app.user.info.presenter.UserAccountPresenter_Factory;
import com.lorverix.sportstravel.app.user.info.presenter.UserAccountPresenter_MembersInjector;
import com.lorverix.sportstravel.app.user.info.view.UserAccountActivity;
import com.lorverix.sportstravel.app.user.info.view.UserAccountActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.UserAccountModule;
import com.lorverix.sportstravel.di.modules.UserAccountModule_ProvideUserAccountServiceFactory;
import com.lorverix.sportstravel.di.modules.UserAccountModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserAccountComponent implements UserAccountComponent {
    /**
     * These fields are filled once during construction, in dependency order. Only the activity
     * injector is read afterwards.
     */
    private Provider<UserAccountService> provideUserAccountServiceProvider;
    private MembersInjector<UserAccountPresenter> userAccountPresenterMembersInjector;
    private Provider<UserAccountContract.View> provideViewProvider;
    private Provider<UserAccountPresenter> userAccountPresenterProvider;
    private MembersInjector<UserAccountActivity> userAccountActivityMembersInjector;

    private DaggerUserAccountComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reordering these steps would hand a factory a field that is still null, because each create
     * call reads providers assigned above it. Both module-backed providers read
     * builder.userAccountModule, so they share one module instance.
     */
    private void initialize(final Builder builder) {

        this.provideUserAccountServiceProvider = UserAccountModule_ProvideUserAccountServiceFactory.create(builder.userAccountModule);

        this.userAccountPresenterMembersInjector = UserAccountPresenter_MembersInjector.create(provideUserAccountServiceProvider);

        this.provideViewProvider = UserAccountModule_ProvideViewFactory.create(builder.userAccountModule);

        // The presenter provider takes the view provider and the members injector built from the
        // account service, so presenters get both.
        this.userAccountPresenterProvider = UserAccountPresenter_Factory.create(userAccountPresenterMembersInjector, provideViewProvider);

        this.userAccountActivityMembersInjector = UserAccountActivity_MembersInjector.create(userAccountPresenterProvider);
    }

    @Override
    public void inject(UserAccountActivity userAccountActivity) {
        userAccountActivityMembersInjector.injectMembers(userAccountActivity);
    }

    public static final class Builder {
        private UserAccountModule userAccountModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming UserAccountModule if the module setter was never
         * called; otherwise a new component is wired from the current module.
         */
        public UserAccountComponent build() {
            if (userAccountModule == null) {
                throw new IllegalStateException(UserAccountModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserAccountComponent(this);
        }

        public Builder userAccountModule(UserAccountModule userAccountModule) {
            // Null is rejected immediately. A repeated call overwrites the module kept for the
            // next build.
            this.userAccountModule = Preconditions.checkNotNull(userAccountModule);
            return this;
        }
    }
}
