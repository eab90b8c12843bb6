/*
 * Fills the injected fields of DxCitySelectActivity from two providers. injectMembers first fills
 * the base activity's animation helper, then this activity's presenter. The static
 * injectMDxCitySelectPresenter sets only the presenter field. create is a factory equal to calling
 * the constructor.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import com.lorverix.sportstravel.app.dxhome.presenter.DxCitySelectPresenter;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DxCitySelectActivity_MembersInjector
    implements MembersInjector<DxCitySelectActivity> {
  /**
   * Passed to the base activity's injector; this class never reads it itself.
   */
  private final Provider<MyAnimationUtils> animationUtilsProvider;

  private final Provider<DxCitySelectPresenter> mDxCitySelectPresenterProvider;

  public DxCitySelectActivity_MembersInjector(
      Provider<MyAnimationUtils> animationUtilsProvider,
      Provider<DxCitySelectPresenter> mDxCitySelectPresenterProvider) {
    this.animationUtilsProvider = animationUtilsProvider;
    this.mDxCitySelectPresenterProvider = mDxCitySelectPresenterProvider;
  }

  public static MembersInjector<DxCitySelectActivity> create(
      Provider<MyAnimationUtils> animationUtilsProvider,
      Provider<DxCitySelectPresenter> mDxCitySelectPresenterProvider) {
    // Only wraps the constructor; no state is shared between the instances it returns.
    return new DxCitySelectActivity_MembersInjector(
        animationUtilsProvider, mDxCitySelectPresenterProvider);
  }

  @Override
  public void injectMembers(DxCitySelectActivity instance) {
    if (instance == null) {
      // Fails at once on null instead of later at the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the subclass field, matching the order the class hierarchy
    // declares them.
    IBaseActivity_MembersInjector.injectAnimationUtils(instance, animationUtilsProvider);
    // Each injection asks the provider again, so whether repeated calls give the same presenter
    // depends on the provider.
    instance.mDxCitySelectPresenter = mDxCitySelectPresenterProvider.get();
  }

  public static void injectMDxCitySelectPresenter(
      DxCitySelectActivity instance,
      Provider<DxCitySelectPresenter> mDxCitySelectPresenterProvider) {
    instance.mDxCitySelectPresenter = mDxCitySelectPresenterProvider.get();
  }
}
