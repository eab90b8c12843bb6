/*
 * Sets mCurrentService on an existing CurrentPresenter from a provider each time injectMembers is
 * called, and fails fast on a null target.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.app.current.model.CurrentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentPresenter_MembersInjector
    implements MembersInjector<CurrentPresenter> {
  private final Provider<CurrentService> mCurrentServiceProvider;

  public CurrentPresenter_MembersInjector(Provider<CurrentService> mCurrentServiceProvider) {
    this.mCurrentServiceProvider = mCurrentServiceProvider;
  }

  public static MembersInjector<CurrentPresenter> create(
      Provider<CurrentService> mCurrentServiceProvider) {
    return new CurrentPresenter_MembersInjector(mCurrentServiceProvider);
  }

  @Override
  public void injectMembers(CurrentPresenter instance) {
    // A null instance causes a NullPointerException here instead of being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each call, so two presenters share a service only if the provider
    // hands back the same object.
    instance.mCurrentService = mCurrentServiceProvider.get();
  }
}
