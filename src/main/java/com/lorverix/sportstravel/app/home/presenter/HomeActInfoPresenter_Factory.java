/*
 * Dagger factory for HomeActInfoPresenter. Each get builds a new presenter from the view provider,
 * then runs the members injector so the service field is set. Because construction comes first,
 * the presenter's constructor cannot use the service.
 */
package com.lorverix.sportstravel.app.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeActInfoPresenter_Factory implements Factory<HomeActInfoPresenter> {
    private final MembersInjector<HomeActInfoPresenter> homeActInfoPresenterMembersInjector;
    private final Provider<HomeActInfoContract.View> homeActInfoViewProvider;

    public HomeActInfoPresenter_Factory(
            MembersInjector<HomeActInfoPresenter> homeActInfoPresenterMembersInjector,
            Provider<HomeActInfoContract.View> homeActInfoViewProvider) {
        this.homeActInfoPresenterMembersInjector = homeActInfoPresenterMembersInjector;
        this.homeActInfoViewProvider = homeActInfoViewProvider;
    }

    @Override
    public HomeActInfoPresenter get() {
        // Injection runs on the new instance and that same instance is returned.
        return MembersInjectors.injectMembers(
                homeActInfoPresenterMembersInjector,
                new HomeActInfoPresenter(homeActInfoViewProvider.get()));
    }

    /**
     * Wraps the two arguments in a new factory without calling either one.
     */
    public static Factory<HomeActInfoPresenter> create(
            MembersInjector<HomeActInfoPresenter> homeActInfoPresenterMembersInjector,
            Provider<HomeActInfoContract.View> homeActInfoViewProvider) {
        return new HomeActInfoPresenter_Factory(homeActInfoPresenterMembersInjector, homeActInfoViewProvider);
    }
}
