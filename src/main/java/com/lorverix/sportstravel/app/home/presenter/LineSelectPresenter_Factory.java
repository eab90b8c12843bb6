/*
 * Dagger Factory for LineSelectPresenter. Each get() builds a new presenter with a view taken from
 * the provider, then runs the members injector on it. The service field is therefore set before
 * the presenter is returned, and create() only wraps the constructor.
 */
package com.lorverix.sportstravel.app.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LineSelectPresenter_Factory implements Factory<LineSelectPresenter> {
  private final MembersInjector<LineSelectPresenter> lineSelectPresenterMembersInjector;
  private final Provider<LineSelectContract.View> lineSelectViewProvider;

  public LineSelectPresenter_Factory(
      MembersInjector<LineSelectPresenter> lineSelectPresenterMembersInjector,
      Provider<LineSelectContract.View> lineSelectViewProvider) {
    this.lineSelectPresenterMembersInjector = lineSelectPresenterMembersInjector;
    this.lineSelectViewProvider = lineSelectViewProvider;
  }

  @Override
  public LineSelectPresenter get() {
    // Constructor injection comes first and field injection second, so callers of get() receive a
    // presenter with both its view and its service set.
    return MembersInjectors.injectMembers(
        lineSelectPresenterMembersInjector,
        new LineSelectPresenter(lineSelectViewProvider.get()));
  }

  public static Factory<LineSelectPresenter> create(
      MembersInjector<LineSelectPresenter> lineSelectPresenterMembersInjector,
      Provider<LineSelectContract.View> lineSelectViewProvider) {
    return new LineSelectPresenter_Factory(
        lineSelectPresenterMembersInjector, lineSelectViewProvider);
  }
}
