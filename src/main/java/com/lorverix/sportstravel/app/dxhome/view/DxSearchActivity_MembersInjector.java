/*
 * Fills the injected fields of a DxSearchActivity: the animation helper declared on the base
 * activity and the screen's presenter, each taken from its own Provider when injection runs.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import com.lorverix.sportstravel.app.dxhome.presenter.DxSearchPresenter;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DxSearchActivity_MembersInjector implements MembersInjector<DxSearchActivity> {
  private final Provider<MyAnimationUtils> animationUtilsProvider;

  private final Provider<DxSearchPresenter> mDxSearchPresenterProvider;

  public DxSearchActivity_MembersInjector(
      Provider<MyAnimationUtils> animationUtilsProvider,
      Provider<DxSearchPresenter> mDxSearchPresenterProvider) {
    this.animationUtilsProvider = animationUtilsProvider;
    this.mDxSearchPresenterProvider = mDxSearchPresenterProvider;
  }

  public static MembersInjector<DxSearchActivity> create(
      Provider<MyAnimationUtils> animationUtilsProvider,
      Provider<DxSearchPresenter> mDxSearchPresenterProvider) {
    return new DxSearchActivity_MembersInjector(
        animationUtilsProvider, mDxSearchPresenterProvider);
  }

  /**
   * A null activity throws at once. Otherwise the base-class field is set first and then the
   * presenter, with one get() per provider per call, so injecting twice asks each provider again.
   */
  @Override
  public void injectMembers(DxSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IBaseActivity_MembersInjector.injectAnimationUtils(instance, animationUtilsProvider);
    instance.mDxSearchPresenter = mDxSearchPresenterProvider.get();
  }

  /**
   * Sets only mDxSearchPresenter and leaves the animation helper as it was.
   */
  public static void injectMDxSearchPresenter(
      DxSearchActivity instance, Provider<DxSearchPresenter> mDxSearchPresenterProvider) {
    instance.mDxSearchPresenter = mDxSearchPresenterProvider.get();
  }
}
