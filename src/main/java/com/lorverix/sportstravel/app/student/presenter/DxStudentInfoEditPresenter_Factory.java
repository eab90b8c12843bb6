/*
 * Dagger factory for DxStudentInfoEditPresenter: get() builds a new instance with the no-argument
 * constructor on each call, then runs the stored members injector on it before returning it.
 */
package com.lorverix.sportstravel.app.student.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DxStudentInfoEditPresenter_Factory implements Factory<DxStudentInfoEditPresenter> {
  private final MembersInjector<DxStudentInfoEditPresenter> dxStudentInfoEditPresenterMembersInjector;

  public DxStudentInfoEditPresenter_Factory(
      MembersInjector<DxStudentInfoEditPresenter> dxStudentInfoEditPresenterMembersInjector) {
    this.dxStudentInfoEditPresenterMembersInjector = dxStudentInfoEditPresenterMembersInjector;
  }

  @Override
  public DxStudentInfoEditPresenter get() {
    // Member injection happens after construction, so injected fields are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(
        dxStudentInfoEditPresenterMembersInjector, new DxStudentInfoEditPresenter());
  }

  public static Factory<DxStudentInfoEditPresenter> create(
      MembersInjector<DxStudentInfoEditPresenter> dxStudentInfoEditPresenterMembersInjector) {
    return new DxStudentInfoEditPresenter_Factory(dxStudentInfoEditPresenterMembersInjector);
  }
}
