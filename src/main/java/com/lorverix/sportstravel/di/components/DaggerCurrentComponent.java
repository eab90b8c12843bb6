/*
 * Dagger component that fills the injected members of a CurrentActivity. The Builder must be given
 * a CurrentModule before build. initialize then chains the providers: the module supplies a
 * CurrentService and a CurrentContract.View, the service goes into the presenter's members
 * injector, the presenter factory combines the two, and the activity's injector gets that
 * presenter provider. inject hands the activity to that injector.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.current.model.CurrentService;
import com.lorverix.sportstravel.app.current.presenter.CurrentContract;
import com.lorverix.sportstravel.app.current.presenter.CurrentPresenter;
import com.lorverix.sportstravel.app.current.presenter.CurrentPresenter_Factory;
import com.lorverix.sportstravel.app.current.presenter.CurrentPresenter_MembersInjector;
import com.lorverix.sportstravel.app.current.view.CurrentActivity;
import com.lorverix.sportstravel.app.current.view.CurrentActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.CurrentModule;
import com.lorverix.sportstravel.di.modules.CurrentModule_ProvideCurrentServiceFactory;
import com.lorverix.sportstravel.di.modules.CurrentModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCurrentComponent implements CurrentComponent {
  private Provider<CurrentService> provideCurrentServiceProvider;
  private MembersInjector<CurrentPresenter> currentPresenterMembersInjector;
  private Provider<CurrentContract.View> provideViewProvider;
  private Provider<CurrentPresenter> currentPresenterProvider;
  private MembersInjector<CurrentActivity> currentActivityMembersInjector;

  private DaggerCurrentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each field is built from the fields assigned above it, so this order is required: the
    // service provider must exist before the presenter injector, and the presenter provider before
    // the activity injector.
    this.provideCurrentServiceProvider =
        CurrentModule_ProvideCurrentServiceFactory.create(builder.currentModule);
    this.currentPresenterMembersInjector =
        CurrentPresenter_MembersInjector.create(provideCurrentServiceProvider);
    this.provideViewProvider =
        CurrentModule_ProvideViewFactory.create(builder.currentModule);
    this.currentPresenterProvider =
        CurrentPresenter_Factory.create(currentPresenterMembersInjector, provideViewProvider);
    this.currentActivityMembersInjector =
        CurrentActivity_MembersInjector.create(currentPresenterProvider);
  }

  @Override
  public void inject(CurrentActivity activity) {
    // All of the wiring was done once in initialize; this call only runs the prepared injector on
    // the given activity.
    currentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CurrentModule currentModule;

    private Builder() {}

    public CurrentComponent build() {
      // The module cannot be created by default here, so a missing module fails at build time with
      // its class name instead of later during injection.
      if (currentModule == null) {
        throw new IllegalStateException(CurrentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCurrentComponent(this);
    }

    public Builder currentModule(CurrentModule currentModule) {
      // checkNotNull rejects a null module right at the setter, so build only has to catch a
      // setter that was never called.
      this.currentModule = Preconditions.checkNotNull(currentModule);
      return this;
    }
  }
}
