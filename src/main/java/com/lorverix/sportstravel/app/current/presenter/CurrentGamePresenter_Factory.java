/*
 * Builds a CurrentGamePresenter for dependency injection. get() takes a view from the provider,
 * passes it to the constructor, then lets the members injector fill the injected fields before
 * returning. Every get() call produces a new presenter, and create is a static shortcut to the
 * constructor.
 */
package com.lorverix.sportstravel.app.current.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CurrentGamePresenter_Factory implements Factory<CurrentGamePresenter> {
  private final MembersInjector<CurrentGamePresenter> currentGamePresenterMembersInjector;

  private final Provider<CurrentGameContract.View> currentGameViewProvider;

  public CurrentGamePresenter_Factory(
      MembersInjector<CurrentGamePresenter> currentGamePresenterMembersInjector,
      Provider<CurrentGameContract.View> currentGameViewProvider) {
    this.currentGamePresenterMembersInjector = currentGamePresenterMembersInjector;
    this.currentGameViewProvider = currentGameViewProvider;
  }

  @Override
  public CurrentGamePresenter get() {
    // Field injection runs only after construction, so the presenter's constructor cannot rely on
    // any injected field.
    return MembersInjectors.injectMembers(
        currentGamePresenterMembersInjector,
        new CurrentGamePresenter(currentGameViewProvider.get()));
  }

  public static Factory<CurrentGamePresenter> create(
      MembersInjector<CurrentGamePresenter> currentGamePresenterMembersInjector,
      Provider<CurrentGameContract.View> currentGameViewProvider) {
    return new CurrentGamePresenter_Factory(
        currentGamePresenterMembersInjector, currentGameViewProvider);
  }
}
