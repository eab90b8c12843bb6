/*
 * Fills the injected fields of a DxStartActivity: the base activity's animation helper and
 * mDxStartPresenter, each pulled from its own Provider when injectMembers runs.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import com.lorverix.sportstravel.app.dxhome.presenter.DxStartPresenter;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DxStartActivity_MembersInjector implements MembersInjector<DxStartActivity> {
  private final Provider<MyAnimationUtils> animationUtilsProvider;
  private final Provider<DxStartPresenter> mDxStartPresenterProvider;

  public DxStartActivity_MembersInjector(
      Provider<MyAnimationUtils> animationUtilsProvider,
      Provider<DxStartPresenter> mDxStartPresenterProvider) {
    this.animationUtilsProvider = animationUtilsProvider;
    this.mDxStartPresenterProvider = mDxStartPresenterProvider;
  }

  /**
   * The factory form of the constructor; both only keep the two providers for later use.
   */
  public static MembersInjector<DxStartActivity> create(
      Provider<MyAnimationUtils> animationUtilsProvider,
      Provider<DxStartPresenter> mDxStartPresenterProvider) {
    return new DxStartActivity_MembersInjector(
        animationUtilsProvider, mDxStartPresenterProvider);
  }

  @Override
  public void injectMembers(DxStartActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is touched. After
    // that the base field is set before the presenter, and each injection calls get() once per
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IBaseActivity_MembersInjector.injectAnimationUtils(instance, animationUtilsProvider);
    instance.mDxStartPresenter = mDxStartPresenterProvider.get();
  }

  /**
   * Sets only mDxStartPresenter and leaves the animation helper as it was.
   */
  public static void injectMDxStartPresenter(
      DxStartActivity instance, Provider<DxStartPresenter> mDxStartPresenterProvider) {
    instance.mDxStartPresenter = mDxStartPresenterProvider.get();
  }
}
