/*
 * Fills the two presenter fields of DxUserFragment from one provider. The base fragment's
 * mPresenter is filled first through its own injector, then this fragment's mDxUserPresenter.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import com.lorverix.sportstravel.app.dxhome.presenter.DxUserPresenter;
import com.lorverix.sportstravel.zBase.fragment.IBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DxUserFragment_MembersInjector implements MembersInjector<DxUserFragment> {
  /**
   * One provider serves both the base mPresenter and mDxUserPresenter.
   */
  private final Provider<DxUserPresenter> mDxUserPresenterAndMPresenterProvider;

  public DxUserFragment_MembersInjector(Provider<DxUserPresenter> mDxUserPresenterAndMPresenterProvider) {
    this.mDxUserPresenterAndMPresenterProvider = mDxUserPresenterAndMPresenterProvider;
  }

  public static MembersInjector<DxUserFragment> create(
      Provider<DxUserPresenter> mDxUserPresenterAndMPresenterProvider) {
    return new DxUserFragment_MembersInjector(mDxUserPresenterAndMPresenterProvider);
  }

  @Override
  public void injectMembers(DxUserFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call, so whether the two fields share one object depends on
    // the provider.
    IBaseFragment_MembersInjector.injectMPresenter(instance, mDxUserPresenterAndMPresenterProvider);
    instance.mDxUserPresenter = mDxUserPresenterAndMPresenterProvider.get();
  }

  /**
   * Sets only the subclass field and leaves the base mPresenter untouched.
   */
  public static void injectMDxUserPresenter(DxUserFragment instance,
      Provider<DxUserPresenter> mDxUserPresenterProvider) {
    instance.mDxUserPresenter = mDxUserPresenterProvider.get();
  }
}
