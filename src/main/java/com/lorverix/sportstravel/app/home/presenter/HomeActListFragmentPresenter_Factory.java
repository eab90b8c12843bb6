/*
 * Dagger factory for HomeActListFragmentPresenter. Each get constructs a new presenter with the
 * view from the provider, then runs the members injector to set the service field. Because
 * injection follows construction, the field is still null while the constructor runs. The static
 * create method only wraps its two arguments in a new factory.
 */
package com.lorverix.sportstravel.app.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeActListFragmentPresenter_Factory implements Factory<HomeActListFragmentPresenter> {
    private final MembersInjector<HomeActListFragmentPresenter> homeActListFragmentPresenterMembersInjector;
    private final Provider<HomeActListFragmentContract.View> mHomeActListFragmentViewProvider;

    public HomeActListFragmentPresenter_Factory(
            MembersInjector<HomeActListFragmentPresenter> homeActListFragmentPresenterMembersInjector,
            Provider<HomeActListFragmentContract.View> mHomeActListFragmentViewProvider) {
        this.homeActListFragmentPresenterMembersInjector = homeActListFragmentPresenterMembersInjector;
        this.mHomeActListFragmentViewProvider = mHomeActListFragmentViewProvider;
    }

    @Override
    public HomeActListFragmentPresenter get() {
        // The same new instance is injected and returned, so each call yields its own presenter.
        return MembersInjectors.injectMembers(
                homeActListFragmentPresenterMembersInjector,
                new HomeActListFragmentPresenter(mHomeActListFragmentViewProvider.get()));
    }

    public static Factory<HomeActListFragmentPresenter> create(
            MembersInjector<HomeActListFragmentPresenter> homeActListFragmentPresenterMembersInjector,
            Provider<HomeActListFragmentContract.View> mHomeActListFragmentViewProvider) {
        return new HomeActListFragmentPresenter_Factory(homeActListFragmentPresenterMembersInjector, mHomeActListFragmentViewProvider);
    }
}
