/*
 * Completes a UserAccountPresenter after construction by assigning its injectable
 * mUserAccountService field from a Provider.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountPresenter_MembersInjector
		implements MembersInjector<UserAccountPresenter> {
	private final Provider<UserAccountService> mUserAccountServiceProvider;

	public UserAccountPresenter_MembersInjector(Provider<UserAccountService> mUserAccountServiceProvider) {
		this.mUserAccountServiceProvider = mUserAccountServiceProvider;
	}

	public static MembersInjector<UserAccountPresenter> create(Provider<UserAccountService> mUserAccountServiceProvider) {
		return new UserAccountPresenter_MembersInjector(mUserAccountServiceProvider);
	}

	@Override
	public void injectMembers(UserAccountPresenter instance) {
		// Rejects null with a message instead of letting the field write below throw without one.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is called on every injection, so whether the service is shared is decided
		// by the provider, not here.
		instance.mUserAccountService = mUserAccountServiceProvider.get();
	}
}
