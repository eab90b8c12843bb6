/*
 * Sets the public mUserAccountService field on a NicknamePresenter after construction, taking the
 * value from the held Provider each time injectMembers runs.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import com.lorverix.sportstravel.app.user.info.model.UserAccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NicknamePresenter_MembersInjector implements MembersInjector<NicknamePresenter> {
  private final Provider<UserAccountService> mUserAccountServiceProvider;

  public NicknamePresenter_MembersInjector(Provider<UserAccountService> mUserAccountServiceProvider) {
    this.mUserAccountServiceProvider = mUserAccountServiceProvider;
  }

  public static MembersInjector<NicknamePresenter> create(Provider<UserAccountService> mUserAccountServiceProvider) {
    return new NicknamePresenter_MembersInjector(mUserAccountServiceProvider);
  }

  @Override
  public void injectMembers(NicknamePresenter instance) {
    // A null target fails fast with NullPointerException. Otherwise the field is overwritten, so
    // injecting twice replaces the earlier service reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserAccountService = mUserAccountServiceProvider.get();
  }
}
