/*
 * Dagger members injector that sets HomeActInfoPresenter's package-private service field from a
 * provider. Each injection takes a fresh get from the provider. The instance method rejects null,
 * and the static helper sets the field without that check.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.HomeActInfoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActInfoPresenter_MembersInjector implements MembersInjector<HomeActInfoPresenter> {
    private final Provider<HomeActInfoService> mHomeActInfoServiceProvider;

    public HomeActInfoPresenter_MembersInjector(
            Provider<HomeActInfoService> mHomeActInfoServiceProvider) {
        this.mHomeActInfoServiceProvider = mHomeActInfoServiceProvider;
    }

    public static MembersInjector<HomeActInfoPresenter> create(
            Provider<HomeActInfoService> mHomeActInfoServiceProvider) {
        return new HomeActInfoPresenter_MembersInjector(mHomeActInfoServiceProvider);
    }

    @Override
    public void injectMembers(HomeActInfoPresenter instance) {
        // Null fails fast with a clear message instead of at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Takes a new value from the provider on every injection.
        instance.mHomeActInfoService = mHomeActInfoServiceProvider.get();
    }

    public static void injectMHomeActInfoService(
            HomeActInfoPresenter instance, Provider<HomeActInfoService> mHomeActInfoServiceProvider) {
        instance.mHomeActInfoService = mHomeActInfoServiceProvider.get();
    }
}
