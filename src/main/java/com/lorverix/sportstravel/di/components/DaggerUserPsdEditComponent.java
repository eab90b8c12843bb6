/*
 * Builds the password-edit screen's graph from one UserPsdEditModule, which yields a user-account
 * service provider and a view provider. These are combined into a presenter provider, and that
 * provider drives the injector that fills a UserPsdEditActivity. The module must be set on the
 * builder before build(), and inject runs once per activity.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;
import com.lorverix.sportstravel.app.user.info.presenter.UserPsdEditContract;
import com.lorverix.sportstravel.app.user.info.presenter.UserPsdEditPresenter;
import com.lorverix.sportstravel.app.user.info.presenter.UserPsdEditPresenter_Factory;
import com.lorverix.sportstravel.app.user.info.presenter.UserPsdEditPresenter_MembersInjector;
import com.lorverix.sportstravel.app.user.info.view.UserPsdEditActivity;
import com.lorverix.sportstravel.app.user.info.view.UserPsdEditActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.UserPsdEditModule;
import com.lorverix.sportstravel.di.modules.UserPsdEditModule_ProvideUserAccountServiceFactory;
import com.lorverix.sportstravel.di.modules.UserPsdEditModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserPsdEditComponent implements UserPsdEditComponent {
    /**
     * Set only in initialize, each field is built from those before it; inject reads the final
     * activity injector alone.
     */
    private Provider<UserAccountService> provideUserAccountServiceProvider;
    private MembersInjector<UserPsdEditPresenter> userPsdEditPresenterMembersInjector;
    private Provider<UserPsdEditContract.View> provideViewProvider;
    private Provider<UserPsdEditPresenter> userPsdEditPresenterProvider;
    private MembersInjector<UserPsdEditActivity> userPsdEditActivityMembersInjector;

    private DaggerUserPsdEditComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order is fixed by the data flow: every create call consumes providers assigned in
     * earlier steps, and a reordered step would receive null. Both module-backed providers draw on
     * the same builder.userPsdEditModule.
     */
    private void initialize(final Builder builder) {

        this.provideUserAccountServiceProvider = UserPsdEditModule_ProvideUserAccountServiceFactory.create(builder.userPsdEditModule);

        this.userPsdEditPresenterMembersInjector = UserPsdEditPresenter_MembersInjector.create(provideUserAccountServiceProvider);

        this.provideViewProvider = UserPsdEditModule_ProvideViewFactory.create(builder.userPsdEditModule);

        // Holding the view provider and the service-backed members injector lets this provider
        // give each presenter both its view and the account service.
        this.userPsdEditPresenterProvider = UserPsdEditPresenter_Factory.create(userPsdEditPresenterMembersInjector, provideViewProvider);

        this.userPsdEditActivityMembersInjector = UserPsdEditActivity_MembersInjector
                .create(userPsdEditPresenterProvider);
    }

    @Override
    public void inject(UserPsdEditActivity userPsdEditActivity) {
        userPsdEditActivityMembersInjector.injectMembers(userPsdEditActivity);
    }

    public static final class Builder {
        private UserPsdEditModule userPsdEditModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming UserPsdEditModule when the module was never set.
         */
        public UserPsdEditComponent build() {
            if (userPsdEditModule == null) {
                throw new IllegalStateException(UserPsdEditModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserPsdEditComponent(this);
        }

        public Builder userPsdEditModule(UserPsdEditModule userPsdEditModule) {
            // Null fails here at once. The last module set is the one a later build uses.
            this.userPsdEditModule = Preconditions.checkNotNull(userPsdEditModule);
            return this;
        }
    }
}
