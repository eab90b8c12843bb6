/*
 * Fills the injected service field of an already built CurrentGamePresenter with a value taken
 * from a provider, once for each injectMembers call.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.app.current.model.CurrentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentGamePresenter_MembersInjector
    implements MembersInjector<CurrentGamePresenter> {
  private final Provider<CurrentService> mCurrentServiceProvider;

  public CurrentGamePresenter_MembersInjector(Provider<CurrentService> mCurrentServiceProvider) {
    this.mCurrentServiceProvider = mCurrentServiceProvider;
  }

  public static MembersInjector<CurrentGamePresenter> create(
      Provider<CurrentService> mCurrentServiceProvider) {
    return new CurrentGamePresenter_MembersInjector(mCurrentServiceProvider);
  }

  @Override
  public void injectMembers(CurrentGamePresenter instance) {
    // A null instance is rejected with a NullPointerException rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call; whether each call yields the same service object
    // depends on how the provider is bound.
    instance.mCurrentService = mCurrentServiceProvider.get();
  }
}
