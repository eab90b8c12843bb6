/*
 * Wires up a HomeActListCountyFragment by building a HomeActListFragmentPresenter from a
 * HomeActListFragmentService and a HomeActListFragmentContract.View. Both come from the one
 * HomeActListCountyFragmentModule set on the Builder. The constructor runs initialize once, and it
 * links the factories: the service provider feeds the presenter members injector, the presenter
 * factory joins that injector with the view provider, and the fragment members injector is built
 * on the presenter factory. The flow is builder(), then homeActListCountyFragmentModule(...), then
 * build(), then inject(fragment); only the last step touches a fragment.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.model.HomeActListFragmentService;
import com.lorverix.sportstravel.app.home.presenter.HomeActListFragmentContract;
import com.lorverix.sportstravel.app.home.presenter.HomeActListFragmentPresenter;
import com.lorverix.sportstravel.app.home.presenter.HomeActListFragmentPresenter_Factory;
import com.lorverix.sportstravel.app.home.presenter.HomeActListFragmentPresenter_MembersInjector;
import com.lorverix.sportstravel.app.home.view.HomeActListCountyFragment;
import com.lorverix.sportstravel.app.home.view.HomeActListCountyFragment_MembersInjector;
import com.lorverix.sportstravel.di.modules.HomeActListCountyFragmentModule;
import com.lorverix.sportstravel.di.modules.HomeActListCountyFragmentModule_ProvideHomeActListFragmetServiceFactory;
import com.lorverix.sportstravel.di.modules.HomeActListCountyFragmentModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeActListCountyFragmentComponent implements HomeActListCountyFragmentComponent {
  /**
   * Provides the service drawn from the module; the presenter members injector below uses it.
   */
  private Provider<HomeActListFragmentService> provideHomeActListFragmetServiceProvider;
  private MembersInjector<HomeActListFragmentPresenter> homeActListFragmentPresenterMembersInjector;
  /**
   * Provides the view drawn from the same module; the presenter factory uses it together with the
   * injector above.
   */
  private Provider<HomeActListFragmentContract.View> provideViewProvider;
  private Provider<HomeActListFragmentPresenter> homeActListFragmentPresenterProvider;
  private MembersInjector<HomeActListCountyFragment> homeActListCountyFragmentMembersInjector;

  private DaggerHomeActListCountyFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses fields assigned before it, so the sequence cannot be reordered without
   * passing a null into a create call. The module is read from the builder twice, for the service
   * and for the view factory.
   */
  private void initialize(final Builder builder) {

    this.provideHomeActListFragmetServiceProvider =
        HomeActListCountyFragmentModule_ProvideHomeActListFragmetServiceFactory.create(builder.homeActListCountyFragmentModule);
    this.homeActListFragmentPresenterMembersInjector =
        HomeActListFragmentPresenter_MembersInjector.create(provideHomeActListFragmetServiceProvider);
    this.provideViewProvider =
        HomeActListCountyFragmentModule_ProvideViewFactory.create(builder.homeActListCountyFragmentModule);
    // Joins the service injector and the view provider, so a presenter from this provider comes
    // with both its view and its service.
    this.homeActListFragmentPresenterProvider = HomeActListFragmentPresenter_Factory.create(homeActListFragmentPresenterMembersInjector, provideViewProvider);
    this.homeActListCountyFragmentMembersInjector =
        HomeActListCountyFragment_MembersInjector.create(homeActListFragmentPresenterProvider);
  }

  /**
   * Gives the fragment a presenter through the injector built on
   * homeActListFragmentPresenterProvider. The component keeps no reference to the fragment after
   * this call.
   */
  @Override
  public void inject(HomeActListCountyFragment fragment) {
    homeActListCountyFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeActListCountyFragmentModule homeActListCountyFragmentModule;

    private Builder() {}

    /**
     * Rejects an unset module: with none given, the exception text is the module's canonical class
     * name followed by " must be set".
     */
    public HomeActListCountyFragmentComponent build() {
      if (homeActListCountyFragmentModule == null) {
        throw new IllegalStateException(HomeActListCountyFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeActListCountyFragmentComponent(this);
    }

    /**
     * A null module is rejected here by checkNotNull, not later in build. The last value set wins,
     * and the same builder is returned.
     */
    public Builder homeActListCountyFragmentModule(HomeActListCountyFragmentModule homeActListCountyFragmentModule) {
      this.homeActListCountyFragmentModule = Preconditions.checkNotNull(homeActListCountyFragmentModule);
      return this;
    }
  }
}
