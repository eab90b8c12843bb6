/*
 * Fills FindsThemeListActivity's presenter field from a Dagger Provider. create wraps the
 * provider, and injectMembers rejects a null activity before calling get.
 */
package com.lorverix.sportstravel.app.current.view;

import com.lorverix.sportstravel.app.current.presenter.FindsThemeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindsThemeListActivity_MembersInjector
    implements MembersInjector<FindsThemeListActivity> {
  private final Provider<FindsThemeListPresenter> mFindsThemeListPresenterProvider;

  public FindsThemeListActivity_MembersInjector(
      Provider<FindsThemeListPresenter> mFindsThemeListPresenterProvider) {
    this.mFindsThemeListPresenterProvider = mFindsThemeListPresenterProvider;
  }

  public static MembersInjector<FindsThemeListActivity> create(
      Provider<FindsThemeListPresenter> mFindsThemeListPresenterProvider) {
    return new FindsThemeListActivity_MembersInjector(mFindsThemeListPresenterProvider);
  }

  @Override
  public void injectMembers(FindsThemeListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection, so the provider's scoping decides whether activities
    // share one presenter.
    instance.mFindsThemeListPresenter = mFindsThemeListPresenterProvider.get();
  }

  /**
   * Does the same assignment without the null check, for callers that inject only this field.
   */
  public static void injectMFindsThemeListPresenter(FindsThemeListActivity instance,
      Provider<FindsThemeListPresenter> mFindsThemeListPresenterProvider) {
    instance.mFindsThemeListPresenter = mFindsThemeListPresenterProvider.get();
  }
}
