/*
 * Wires up what a HomeActListCountyActivity needs, taking a HomeActListService and a
 * HomeActListContract.View from the HomeActListModule held by the Builder. initialize links
 * providers in a fixed order: service provider, then the presenter members injector that uses it,
 * then the view provider, then the presenter factory that joins the injector and the view, and
 * last the activity injector that draws on the presenter factory. Callers set the module, call
 * build(), then pass each activity to inject.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.model.HomeActListService;
import com.lorverix.sportstravel.app.home.presenter.HomeActListContract;
import com.lorverix.sportstravel.app.home.presenter.HomeActListPresenter;
import com.lorverix.sportstravel.app.home.presenter.HomeActListPresenter_Factory;
import com.lorverix.sportstravel.app.home.presenter.HomeActListPresenter_MembersInjector;
import com.lorverix.sportstravel.app.home.view.HomeActListCountyActivity;
import com.lorverix.sportstravel.app.home.view.HomeActListCountyActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.HomeActListModule;
import com.lorverix.sportstravel.di.modules.HomeActListModule_ProvideHomeActListServiceFactory;
import com.lorverix.sportstravel.di.modules.HomeActListModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeActListComponent implements HomeActListComponent {
  private Provider<HomeActListService> provideHomeActListServiceProvider;
  private MembersInjector<HomeActListPresenter> homeActListPresenterMembersInjector;
  private Provider<HomeActListContract.View> provideViewProvider;
  private Provider<HomeActListPresenter> homeActListPresenterProvider;
  private MembersInjector<HomeActListCountyActivity> homeActListCountyActivityMembersInjector;

  private DaggerHomeActListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order here is required, because each create call reads fields assigned by the lines above
   * it. Both module factories read the same builder.homeActListModule, so the service and the view
   * come from one module object.
   */
  private void initialize(final Builder builder) {

    this.provideHomeActListServiceProvider =
        HomeActListModule_ProvideHomeActListServiceFactory.create(builder.homeActListModule);
    this.homeActListPresenterMembersInjector =
        HomeActListPresenter_MembersInjector.create(provideHomeActListServiceProvider);
    this.provideViewProvider =
        HomeActListModule_ProvideViewFactory.create(builder.homeActListModule);
    // The presenter provider depends on both the service injector and the view provider. If either
    // were created after this line, a null would be passed.
    this.homeActListPresenterProvider = HomeActListPresenter_Factory.create(homeActListPresenterMembersInjector, provideViewProvider);
    this.homeActListCountyActivityMembersInjector =
        HomeActListCountyActivity_MembersInjector.create(homeActListPresenterProvider);
  }

  /**
   * Fills the activity's fields through the injector that draws on homeActListPresenterProvider.
   */
  @Override
  public void inject(HomeActListCountyActivity activity) {
    homeActListCountyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeActListModule homeActListModule;

    private Builder() {}

    /**
     * Fails fast when the module was never set, throwing IllegalStateException with the module's
     * canonical class name plus " must be set".
     */
    public HomeActListComponent build() {
      if (homeActListModule == null) {
        throw new IllegalStateException(HomeActListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeActListComponent(this);
    }

    /**
     * A null argument fails here through checkNotNull. Calling the setter again overwrites the
     * module, and the builder is returned for chaining.
     */
    public Builder homeActListModule(HomeActListModule homeActListModule) {
      this.homeActListModule = Preconditions.checkNotNull(homeActListModule);
      return this;
    }
  }
}
