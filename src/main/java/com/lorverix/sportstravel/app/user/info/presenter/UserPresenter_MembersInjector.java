/*
 * Assigns mUserService on an existing UserPresenter from a held Provider, calling the provider's
 * get on each injection.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import com.lorverix.sportstravel.app.user.info.model.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<UserService> mUserServiceProvider;

  public UserPresenter_MembersInjector(Provider<UserService> mUserServiceProvider) {
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<UserPresenter> create(Provider<UserService> mUserServiceProvider) {
    return new UserPresenter_MembersInjector(mUserServiceProvider);
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // A null target throws NullPointerException with a message instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any current value, so a repeated injection replaces the service.
    instance.mUserService = mUserServiceProvider.get();
  }
}
