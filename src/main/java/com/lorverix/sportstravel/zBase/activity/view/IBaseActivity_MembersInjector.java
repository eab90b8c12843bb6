/*
 * Dagger members injector for IBaseActivity. It keeps a Provider of MyAnimationUtils and assigns
 * the provider's result to an instance's animationUtils field. injectMembers throws
 * NullPointerException for a null instance, while the static injectAnimationUtils does the same
 * assignment without that check.
 */
package com.lorverix.sportstravel.zBase.activity.view;

import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IBaseActivity_MembersInjector<T1 extends IBasePresenter>
        implements MembersInjector<IBaseActivity<T1>> {
  private final Provider<MyAnimationUtils> animationUtilsProvider;

  public IBaseActivity_MembersInjector(Provider<MyAnimationUtils> animationUtilsProvider) {
    this.animationUtilsProvider = animationUtilsProvider;
  }

  public static <T1 extends IBasePresenter> MembersInjector<IBaseActivity<T1>> create(
      Provider<MyAnimationUtils> animationUtilsProvider) {
    return new IBaseActivity_MembersInjector<T1>(animationUtilsProvider);
  }

  @Override
  public void injectMembers(IBaseActivity<T1> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on each injection, so whether instances share one MyAnimationUtils
    // depends on the provider's scope.
    instance.animationUtils = animationUtilsProvider.get();
  }

  public static <T1 extends IBasePresenter> void injectAnimationUtils(
      IBaseActivity<T1> instance, Provider<MyAnimationUtils> animationUtilsProvider) {
    instance.animationUtils = animationUtilsProvider.get();
  }
}
