/*
 * Dagger factory for RegisterConfirmContract.View. Each get() calls
 * RegisterConfirmModule.provideView and returns the result unchanged. If the module returns null,
 * get() throws a NullPointerException carrying the message below.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.user.login.presenter.RegisterConfirmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterConfirmModule_ProvideViewFactory implements Factory<RegisterConfirmContract.View> {
  private final RegisterConfirmModule module;

  public RegisterConfirmModule_ProvideViewFactory(RegisterConfirmModule module) {
    this.module = module;
  }

  @Override
  public RegisterConfirmContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterConfirmContract.View> create(RegisterConfirmModule module) {
    return new RegisterConfirmModule_ProvideViewFactory(module);
  }
}
