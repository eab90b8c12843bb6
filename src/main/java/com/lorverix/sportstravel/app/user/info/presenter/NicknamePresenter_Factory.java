/*
 * Supplies NicknamePresenter instances. get() constructs one with the view from nickViewProvider
 * and applies the members injector, which fills mUserAccountService, before returning it.
 */
package com.lorverix.sportstravel.app.user.info.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NicknamePresenter_Factory implements Factory<NicknamePresenter> {
  private final MembersInjector<NicknamePresenter> nicknamePresenterMembersInjector;

  private final Provider<NicknameContract.View> nickViewProvider;

  public NicknamePresenter_Factory(
      MembersInjector<NicknamePresenter> nicknamePresenterMembersInjector,
      Provider<NicknameContract.View> nickViewProvider) {
    this.nicknamePresenterMembersInjector = nicknamePresenterMembersInjector;
    this.nickViewProvider = nickViewProvider;
  }

  @Override
  public NicknamePresenter get() {
    // Every get() call builds a new presenter and asks the view provider again; nothing is cached
    // here.
    return MembersInjectors.injectMembers(
        nicknamePresenterMembersInjector, new NicknamePresenter(nickViewProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<NicknamePresenter> create(
      MembersInjector<NicknamePresenter> nicknamePresenterMembersInjector,
      Provider<NicknameContract.View> nickViewProvider) {
    return new NicknamePresenter_Factory(nicknamePresenterMembersInjector, nickViewProvider);
  }
}
