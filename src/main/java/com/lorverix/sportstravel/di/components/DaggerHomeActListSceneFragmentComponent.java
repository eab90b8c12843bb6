/*
 * Wires up a HomeActListSceneFragment through a chain of providers rooted in one
 * HomeActListSceneFragmentModule. From that module, initialize takes a
 * HomeActListSceneFragmentService, which the presenter members injector uses, and a
 * HomeActListSceneFragmentContract.View. The presenter factory joins these two, and the fragment
 * members injector takes its presenters from that factory. A caller obtains a Builder, sets the
 * module, builds, and then calls inject for each fragment; build refuses to proceed without a
 * module.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.model.HomeActListSceneFragmentService;
import com.lorverix.sportstravel.app.home.presenter.HomeActListSceneFragmentContract;
import com.lorverix.sportstravel.app.home.presenter.HomeActListSceneFragmentPresenter;
import com.lorverix.sportstravel.app.home.presenter.HomeActListSceneFragmentPresenter_Factory;
import com.lorverix.sportstravel.app.home.presenter.HomeActListSceneFragmentPresenter_MembersInjector;
import com.lorverix.sportstravel.app.home.view.HomeActListSceneFragment;
import com.lorverix.sportstravel.app.home.view.HomeActListSceneFragment_MembersInjector;
import com.lorverix.sportstravel.di.modules.HomeActListSceneFragmentModule;
import com.lorverix.sportstravel.di.modules.HomeActListSceneFragmentModule_ProvideHomeActListSceneFragmetServiceFactory;
import com.lorverix.sportstravel.di.modules.HomeActListSceneFragmentModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeActListSceneFragmentComponent implements HomeActListSceneFragmentComponent {
  /**
   * Supplies the service from the module to the presenter members injector.
   */
  private Provider<HomeActListSceneFragmentService> provideHomeActListSceneFragmetServiceProvider;
  private MembersInjector<HomeActListSceneFragmentPresenter> homeActListSceneFragmentPresenterMembersInjector;
  /**
   * Supplies the view from the module to the presenter factory.
   */
  private Provider<HomeActListSceneFragmentContract.View> provideViewProvider;
  private Provider<HomeActListSceneFragmentPresenter> homeActListSceneFragmentPresenterProvider;
  /**
   * Used by inject. It depends on the presenter provider, so it is the last field assigned.
   */
  private MembersInjector<HomeActListSceneFragment> homeActListSceneFragmentMembersInjector;

  private DaggerHomeActListSceneFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Each line reads only fields set above it, so the lines must
   * stay in this order or a create call would receive null. The same
   * builder.homeActListSceneFragmentModule is the source of both the service and the view.
   */
  private void initialize(final Builder builder) {

    this.provideHomeActListSceneFragmetServiceProvider =
        HomeActListSceneFragmentModule_ProvideHomeActListSceneFragmetServiceFactory.create(builder.homeActListSceneFragmentModule);
    this.homeActListSceneFragmentPresenterMembersInjector =
        HomeActListSceneFragmentPresenter_MembersInjector.create(provideHomeActListSceneFragmetServiceProvider);
    this.provideViewProvider =
        HomeActListSceneFragmentModule_ProvideViewFactory.create(builder.homeActListSceneFragmentModule);
    // The presenter factory pairs the injector, which sets the presenter's service, with the view
    // provider, so both must exist by this point.
    this.homeActListSceneFragmentPresenterProvider = HomeActListSceneFragmentPresenter_Factory.create(homeActListSceneFragmentPresenterMembersInjector, provideViewProvider);
    this.homeActListSceneFragmentMembersInjector =
        HomeActListSceneFragment_MembersInjector.create(homeActListSceneFragmentPresenterProvider);
  }

  /**
   * Delegates to the fragment injector, so the fragment's presenter comes from
   * homeActListSceneFragmentPresenterProvider.
   */
  @Override
  public void inject(HomeActListSceneFragment fragment) {
    homeActListSceneFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeActListSceneFragmentModule homeActListSceneFragmentModule;

    private Builder() {}

    /**
     * Guards against a missing module: builder().build() alone throws IllegalStateException with
     * the module's canonical class name and " must be set".
     */
    public HomeActListSceneFragmentComponent build() {
      if (homeActListSceneFragmentModule == null) {
        throw new IllegalStateException(HomeActListSceneFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeActListSceneFragmentComponent(this);
    }

    /**
     * checkNotNull makes a null module fail at this call. Setting the module again replaces the
     * earlier one, and the builder is returned for chaining.
     */
    public Builder homeActListSceneFragmentModule(HomeActListSceneFragmentModule homeActListSceneFragmentModule) {
      this.homeActListSceneFragmentModule = Preconditions.checkNotNull(homeActListSceneFragmentModule);
      return this;
    }
  }
}
