/*
 * Dagger member injector for the edit activity. It first fills the animation utilities through the
 * base activity's injector, then takes a presenter from its provider and assigns it to
 * mDxStudentInfoEditPresenter. initPresenter later copies that field, so injectMembers must run
 * before the presenter is used.
 */
package com.lorverix.sportstravel.app.student.view;

import com.lorverix.sportstravel.app.student.presenter.DxStudentInfoEditPresenter;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DxStudentInfoEditActivity_MembersInjector implements MembersInjector<DxStudentInfoEditActivity> {
  private final Provider<MyAnimationUtils> animationUtilsProvider;

  private final Provider<DxStudentInfoEditPresenter> mDxStudentInfoEditPresenterProvider;

  public DxStudentInfoEditActivity_MembersInjector(Provider<MyAnimationUtils> animationUtilsProvider, Provider<DxStudentInfoEditPresenter> mDxStudentInfoEditPresenterProvider) {
    this.animationUtilsProvider = animationUtilsProvider;
    this.mDxStudentInfoEditPresenterProvider = mDxStudentInfoEditPresenterProvider;
  }

  public static MembersInjector<DxStudentInfoEditActivity> create(Provider<MyAnimationUtils> animationUtilsProvider, Provider<DxStudentInfoEditPresenter> mDxStudentInfoEditPresenterProvider) {
    return new DxStudentInfoEditActivity_MembersInjector(animationUtilsProvider, mDxStudentInfoEditPresenterProvider);
  }

  @Override
  public void injectMembers(DxStudentInfoEditActivity instance) {
    // Fails at once on a null activity instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are filled before this class's own field.
    IBaseActivity_MembersInjector.injectAnimationUtils(instance, animationUtilsProvider);
    // Each call asks the provider again, so the scope of the provider decides whether the same
    // presenter is reused.
    instance.mDxStudentInfoEditPresenter = mDxStudentInfoEditPresenterProvider.get();
  }

  /**
   * Static helper that injects only the presenter field, using the same provider lookup.
   */
  public static void injectMDxStudentInfoEditPresenter(
      DxStudentInfoEditActivity instance,
      Provider<DxStudentInfoEditPresenter> mDxStudentInfoEditPresenterProvider) {
    instance.mDxStudentInfoEditPresenter = mDxStudentInfoEditPresenterProvider.get();
  }
}
