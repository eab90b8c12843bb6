/*
 * Assigns the account service field of an existing UserPsdEditPresenter from a provider; this
 * works because that field is public.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPsdEditPresenter_MembersInjector implements MembersInjector<UserPsdEditPresenter> {
  private final Provider<UserAccountService> mUserAccountServiceProvider;

  public UserPsdEditPresenter_MembersInjector(Provider<UserAccountService> mUserAccountServiceProvider) {
    this.mUserAccountServiceProvider = mUserAccountServiceProvider;
  }

  public static MembersInjector<UserPsdEditPresenter> create(Provider<UserAccountService> mUserAccountServiceProvider) {
    return new UserPsdEditPresenter_MembersInjector(mUserAccountServiceProvider);
  }

  @Override
  public void injectMembers(UserPsdEditPresenter instance) {
    // A null instance fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether presenters share one service
    // depends on how that provider is scoped.
    instance.mUserAccountService = mUserAccountServiceProvider.get();
  }
}
