/*
 * Does field injection for LineSelectPresenter by assigning mLineSelectService from the held
 * provider. The provider is queried on each injectMembers call, not once at creation.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.app.home.model.LineSelectService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineSelectPresenter_MembersInjector implements
    MembersInjector<LineSelectPresenter> {
  private final Provider<LineSelectService> mLineSelectServiceProvider;

  public LineSelectPresenter_MembersInjector(
      Provider<LineSelectService> mLineSelectServiceProvider) {
    this.mLineSelectServiceProvider = mLineSelectServiceProvider;
  }

  public static MembersInjector<LineSelectPresenter> create(
      Provider<LineSelectService> mLineSelectServiceProvider) {
    return new LineSelectPresenter_MembersInjector(mLineSelectServiceProvider);
  }

  @Override
  public void injectMembers(LineSelectPresenter instance) {
    // A null target fails at once with NullPointerException, before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLineSelectService = mLineSelectServiceProvider.get();
  }
}
