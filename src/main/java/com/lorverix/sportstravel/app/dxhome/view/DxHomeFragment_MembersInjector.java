/*
 * Fills a DxHomeFragment's presenter fields from a single Provider. injectMembers rejects a null
 * fragment, passes the provider to IBaseFragment_MembersInjector.injectMPresenter, and then calls
 * get() again for mDxHomePresenter, so the two fields hold one instance only if the provider
 * returns the same object each time.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import com.lorverix.sportstravel.app.dxhome.presenter.DxHomePresenter;
import com.lorverix.sportstravel.zBase.fragment.IBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DxHomeFragment_MembersInjector implements MembersInjector<DxHomeFragment> {
  private final Provider<DxHomePresenter> mDxHomePresenterAndMPresenterProvider;

  public DxHomeFragment_MembersInjector(Provider<DxHomePresenter> mDxHomePresenterAndMPresenterProvider) {
    this.mDxHomePresenterAndMPresenterProvider = mDxHomePresenterAndMPresenterProvider;
  }

  public static MembersInjector<DxHomeFragment> create(
      Provider<DxHomePresenter> mDxHomePresenterAndMPresenterProvider) {
    return new DxHomeFragment_MembersInjector(mDxHomePresenterAndMPresenterProvider);
  }

  @Override
  public void injectMembers(DxHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IBaseFragment_MembersInjector.injectMPresenter(instance, mDxHomePresenterAndMPresenterProvider);
    instance.mDxHomePresenter = mDxHomePresenterAndMPresenterProvider.get();
  }

  /**
   * Sets only mDxHomePresenter, without touching the base fragment's fields.
   */
  public static void injectMDxHomePresenter(DxHomeFragment instance,
      Provider<DxHomePresenter> mDxHomePresenterProvider) {
    instance.mDxHomePresenter = mDxHomePresenterProvider.get();
  }
}
