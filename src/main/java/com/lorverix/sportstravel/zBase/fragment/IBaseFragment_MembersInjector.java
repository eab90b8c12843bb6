/*
 * Dagger members injector for IBaseFragment that fills the public mPresenter field from a
 * Provider, either through injectMembers or through the static injectMPresenter. Each call asks
 * the provider again, so the provider's scope decides whether the presenter is new or shared.
 */
package com.lorverix.sportstravel.zBase.fragment;

import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IBaseFragment_MembersInjector<T extends IBasePresenter>
        implements MembersInjector<IBaseFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public IBaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<IBaseFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new IBaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(IBaseFragment<T> instance) {
    // Only injectMembers checks for a null instance; injectMPresenter writes the field without a
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends IBasePresenter> void injectMPresenter(
      IBaseFragment<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
