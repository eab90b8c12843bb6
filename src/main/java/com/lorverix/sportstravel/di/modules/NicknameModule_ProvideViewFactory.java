/*
 * Dagger factory for NicknameContract.View that calls NicknameModule.provideView each time get()
 * runs. If that call returns null, get() throws a NullPointerException with the message below.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.info.presenter.NicknameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NicknameModule_ProvideViewFactory implements Factory<NicknameContract.View> {
  private final NicknameModule module;

  public NicknameModule_ProvideViewFactory(NicknameModule module) {
    this.module = module;
  }

  @Override
  public NicknameContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NicknameContract.View> create(NicknameModule module) {
    return new NicknameModule_ProvideViewFactory(module);
  }
}
