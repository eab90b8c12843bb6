/*
 * Dagger members injector for DxCertificationActivity: injectMembers fills the animation utilities
 * declared on IBaseActivity through that class's injector, then sets mDxCertificatePresenter from
 * its provider. The static injectMDxCertificatePresenter sets only the presenter field.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import com.lorverix.sportstravel.app.dxhome.presenter.DxCertificatePresenter;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DxCertificationActivity_MembersInjector
    implements MembersInjector<DxCertificationActivity> {
  private final Provider<MyAnimationUtils> animationUtilsProvider;

  private final Provider<DxCertificatePresenter> mDxCertificatePresenterProvider;

  public DxCertificationActivity_MembersInjector(
      Provider<MyAnimationUtils> animationUtilsProvider,
      Provider<DxCertificatePresenter> mDxCertificatePresenterProvider) {
    this.animationUtilsProvider = animationUtilsProvider;
    this.mDxCertificatePresenterProvider = mDxCertificatePresenterProvider;
  }

  public static MembersInjector<DxCertificationActivity> create(
      Provider<MyAnimationUtils> animationUtilsProvider,
      Provider<DxCertificatePresenter> mDxCertificatePresenterProvider) {
    return new DxCertificationActivity_MembersInjector(
        animationUtilsProvider, mDxCertificatePresenterProvider);
  }

  @Override
  public void injectMembers(DxCertificationActivity instance) {
    if (instance == null) {
      // A null target is rejected before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected first, then this class's own field.
    IBaseActivity_MembersInjector.injectAnimationUtils(instance, animationUtilsProvider);
    // Each call takes a value from the provider; whether it is the same instance each time depends
    // on the provider's scope.
    instance.mDxCertificatePresenter = mDxCertificatePresenterProvider.get();
  }

  public static void injectMDxCertificatePresenter(
      DxCertificationActivity instance,
      Provider<DxCertificatePresenter> mDxCertificatePresenterProvider) {
    instance.mDxCertificatePresenter = mDxCertificatePresenterProvider.get();
  }
}
