/*
 * Wires up what a HomeActInfoActivity needs, using one HomeActInfoModule given to the Builder as
 * the source of both a HomeActInfoService and a HomeActInfoContract.View. initialize links the
 * factories in a chain: the service feeds a presenter members injector, the presenter factory
 * joins that injector with the view provider, and the activity members injector takes presenters
 * from that factory. A caller must call builder(), set the module, call build() and then call
 * inject for each activity; inject just runs the prepared activity injector.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.model.HomeActInfoService;
import com.lorverix.sportstravel.app.home.presenter.HomeActInfoContract;
import com.lorverix.sportstravel.app.home.presenter.HomeActInfoPresenter;
import com.lorverix.sportstravel.app.home.presenter.HomeActInfoPresenter_Factory;
import com.lorverix.sportstravel.app.home.presenter.HomeActInfoPresenter_MembersInjector;
import com.lorverix.sportstravel.app.home.view.HomeActInfoActivity;
import com.lorverix.sportstravel.app.home.view.HomeActInfoActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.HomeActInfoModule;
import com.lorverix.sportstravel.di.modules.HomeActInfoModule_ProvideHomeActInfoServiceFactory;
import com.lorverix.sportstravel.di.modules.HomeActInfoModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeActInfoComponent implements HomeActInfoComponent {
  private Provider<HomeActInfoService> provideHomeActInfoServiceProvider;
  private MembersInjector<HomeActInfoPresenter> homeActInfoPresenterMembersInjector;
  private Provider<HomeActInfoContract.View> provideViewProvider;
  private Provider<HomeActInfoPresenter> homeActInfoPresenterProvider;
  private MembersInjector<HomeActInfoActivity> homeActInfoActivityMembersInjector;

  private DaggerHomeActInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is made from fields assigned above it, so this order must be kept. Moving a line up
   * would hand a still-null provider or injector to a create call. The builder's module is read
   * twice, once for the service and once for the view.
   */
  private void initialize(final Builder builder) {

    this.provideHomeActInfoServiceProvider =
        HomeActInfoModule_ProvideHomeActInfoServiceFactory.create(builder.homeActInfoModule);
    this.homeActInfoPresenterMembersInjector =
        HomeActInfoPresenter_MembersInjector.create(provideHomeActInfoServiceProvider);
    this.provideViewProvider =
        HomeActInfoModule_ProvideViewFactory.create(builder.homeActInfoModule);
    // The presenter factory gets both the injector that sets the presenter's service and the
    // provider of the view.
    this.homeActInfoPresenterProvider = HomeActInfoPresenter_Factory.create(homeActInfoPresenterMembersInjector, provideViewProvider);
    this.homeActInfoActivityMembersInjector =
        HomeActInfoActivity_MembersInjector.create(homeActInfoPresenterProvider);
  }

  /**
   * Runs the activity injector, which was built only from homeActInfoPresenterProvider, so the
   * activity receives its presenter from that chain.
   */
  @Override
  public void inject(HomeActInfoActivity activity) {
    homeActInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeActInfoModule homeActInfoModule;

    private Builder() {}

    /**
     * With no module set, builder().build() throws an IllegalStateException whose message is the
     * module's canonical class name followed by " must be set".
     */
    public HomeActInfoComponent build() {
      if (homeActInfoModule == null) {
        throw new IllegalStateException(HomeActInfoModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeActInfoComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null here, so a null module fails at this call and not
     * later in build. A second call replaces the first module.
     */
    public Builder homeActInfoModule(HomeActInfoModule homeActInfoModule) {
      this.homeActInfoModule = Preconditions.checkNotNull(homeActInfoModule);
      return this;
    }
  }
}
