/*
 * Builds FindsActListPresenter instances for Dagger in two steps: the constructor receives a view
 * taken from the view provider, and then the members injector sets the service field. Each get
 * call makes a new presenter and asks the provider for a view again.
 */
package com.lorverix.sportstravel.app.current.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindsActListPresenter_Factory implements Factory<FindsActListPresenter> {
  private final MembersInjector<FindsActListPresenter> findsActListPresenterMembersInjector;
  private final Provider<FindsActListContract.View> findsActListViewProvider;

  public FindsActListPresenter_Factory(
      MembersInjector<FindsActListPresenter> findsActListPresenterMembersInjector,
      Provider<FindsActListContract.View> findsActListViewProvider) {
    this.findsActListPresenterMembersInjector = findsActListPresenterMembersInjector;
    this.findsActListViewProvider = findsActListViewProvider;
  }

  @Override
  public FindsActListPresenter get() {
    // Injection runs after construction, so mFindsService is still unset while the presenter's
    // constructor runs.
    return MembersInjectors.injectMembers(
        findsActListPresenterMembersInjector,
        new FindsActListPresenter(findsActListViewProvider.get()));
  }

  public static Factory<FindsActListPresenter> create(
      MembersInjector<FindsActListPresenter> findsActListPresenterMembersInjector,
      Provider<FindsActListContract.View> findsActListViewProvider) {
    return new FindsActListPresenter_Factory(
        findsActListPresenterMembersInjector, findsActListViewProvider);
  }
}
