/*
 * Dagger factory for FindsPresenter: each get constructs a presenter with a view from the provider
 * and then runs the members injector, so the injected service replaces the one the constructor
 * created.
 */
package com.lorverix.sportstravel.app.current.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindsPresenter_Factory implements Factory<FindsPresenter> {
  private final MembersInjector<FindsPresenter> findsPresenterMembersInjector;
  private final Provider<FindsContract.View> findsViewProvider;

  public FindsPresenter_Factory(
      MembersInjector<FindsPresenter> findsPresenterMembersInjector,
      Provider<FindsContract.View> findsViewProvider) {
    this.findsPresenterMembersInjector = findsPresenterMembersInjector;
    this.findsViewProvider = findsViewProvider;
  }

  @Override
  public FindsPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting, so the caller gets
    // the presenter with its service already replaced.
    return MembersInjectors.injectMembers(
        findsPresenterMembersInjector, new FindsPresenter(findsViewProvider.get()));
  }

  public static Factory<FindsPresenter> create(
      MembersInjector<FindsPresenter> findsPresenterMembersInjector,
      Provider<FindsContract.View> findsViewProvider) {
    return new FindsPresenter_Factory(findsPresenterMembersInjector, findsViewProvider);
  }
}
