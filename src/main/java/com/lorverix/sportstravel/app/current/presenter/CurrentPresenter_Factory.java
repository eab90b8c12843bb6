/*
 * Builds a CurrentPresenter by taking a view from its provider, calling the constructor, then
 * running the members injector on the result. Every get() call returns a new instance, and create
 * is a static wrapper around the constructor.
 */
package com.lorverix.sportstravel.app.current.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CurrentPresenter_Factory implements Factory<CurrentPresenter> {
  private final MembersInjector<CurrentPresenter> currentPresenterMembersInjector;

  private final Provider<CurrentContract.View> currentViewProvider;

  public CurrentPresenter_Factory(
      MembersInjector<CurrentPresenter> currentPresenterMembersInjector,
      Provider<CurrentContract.View> currentViewProvider) {
    this.currentPresenterMembersInjector = currentPresenterMembersInjector;
    this.currentViewProvider = currentViewProvider;
  }

  @Override
  public CurrentPresenter get() {
    // Injection follows construction, so injected fields are still unset while the
    // CurrentPresenter constructor runs.
    return MembersInjectors.injectMembers(
        currentPresenterMembersInjector, new CurrentPresenter(currentViewProvider.get()));
  }

  public static Factory<CurrentPresenter> create(
      MembersInjector<CurrentPresenter> currentPresenterMembersInjector,
      Provider<CurrentContract.View> currentViewProvider) {
    return new CurrentPresenter_Factory(currentPresenterMembersInjector, currentViewProvider);
  }
}
