/*
 * Wires up a HomeCountyIntroductionFragment, taking a HomeCountyIntroductionService and a
 * HomeCountyIntroductionContract.View from the one HomeCountyIntroductionModule set on the
 * Builder. initialize links the factories in order: service provider, then the presenter members
 * injector that sets that service, then the view provider, then the presenter factory that joins
 * injector and view, and last the fragment injector built on the presenter factory. Although the
 * component type is named HomeCountyIntroducionComponent, the module, service, presenter and
 * fragment types it uses are named HomeCountyIntroduction. Callers set the module, build, and then
 * inject each fragment.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.model.HomeCountyIntroductionService;
import com.lorverix.sportstravel.app.home.presenter.HomeCountyIntroductionContract;
import com.lorverix.sportstravel.app.home.presenter.HomeCountyIntroductionPresenter;
import com.lorverix.sportstravel.app.home.presenter.HomeCountyIntroductionPresenter_Factory;
import com.lorverix.sportstravel.app.home.presenter.HomeCountyIntroductionPresenter_MembersInjector;
import com.lorverix.sportstravel.app.home.view.HomeCountyIntroductionFragment;
import com.lorverix.sportstravel.app.home.view.HomeCountyIntroductionFragment_MembersInjector;
import com.lorverix.sportstravel.di.modules.HomeCountyIntroductionModule;
import com.lorverix.sportstravel.di.modules.HomeCountyIntroductionModule_ProvideHomeCountyIntroductionServiceFactory;
import com.lorverix.sportstravel.di.modules.HomeCountyIntroductionModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeCountyIntroducionComponent implements HomeCountyIntroducionComponent {
  /**
   * Service from the module, used by the presenter members injector.
   */
  private Provider<HomeCountyIntroductionService> provideHomeCountyIntroductionServiceProvider;
  private MembersInjector<HomeCountyIntroductionPresenter> homeCountyIntroductionPresenterMembersInjector;
  /**
   * View from the module, used by the presenter factory.
   */
  private Provider<HomeCountyIntroductionContract.View> provideViewProvider;
  private Provider<HomeCountyIntroductionPresenter> homeCountyIntroductionPresenterProvider;
  private MembersInjector<HomeCountyIntroductionFragment> homeCountyIntroductionFragmentMembersInjector;

  private DaggerHomeCountyIntroducionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every line depends on fields assigned before it, so changing the order would pass a null
   * provider or injector to a create call. The builder's module is read twice, once by the service
   * factory and once by the view factory.
   */
  private void initialize(final Builder builder) {

    this.provideHomeCountyIntroductionServiceProvider =
        HomeCountyIntroductionModule_ProvideHomeCountyIntroductionServiceFactory.create(builder.homeCountyIntroductionModule);
    this.homeCountyIntroductionPresenterMembersInjector =
        HomeCountyIntroductionPresenter_MembersInjector.create(provideHomeCountyIntroductionServiceProvider);
    this.provideViewProvider =
        HomeCountyIntroductionModule_ProvideViewFactory.create(builder.homeCountyIntroductionModule);
    // The presenter factory gets both the injector that sets the presenter's service and the view
    // provider, so the presenters it supplies carry both.
    this.homeCountyIntroductionPresenterProvider = HomeCountyIntroductionPresenter_Factory.create(homeCountyIntroductionPresenterMembersInjector, provideViewProvider);
    this.homeCountyIntroductionFragmentMembersInjector =
        HomeCountyIntroductionFragment_MembersInjector.create(homeCountyIntroductionPresenterProvider);
  }

  /**
   * The fragment injector sets the fragment's presenter from
   * homeCountyIntroductionPresenterProvider.
   */
  @Override
  public void inject(HomeCountyIntroductionFragment fragment) {
    homeCountyIntroductionFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeCountyIntroductionModule homeCountyIntroductionModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module setter was never called; the message is the
     * module's canonical class name followed by " must be set".
     */
    public HomeCountyIntroducionComponent build() {
      if (homeCountyIntroductionModule == null) {
        throw new IllegalStateException(HomeCountyIntroductionModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeCountyIntroducionComponent(this);
    }

    /**
     * checkNotNull makes a null module fail right here. Repeated calls keep the last module, and
     * the builder is returned for chaining.
     */
    public Builder homeCountyIntroductionModule(HomeCountyIntroductionModule homeCountyIntroductionModule) {
      this.homeCountyIntroductionModule = Preconditions.checkNotNull(homeCountyIntroductionModule);
      return this;
    }
  }
}
