/*
 * Wires a HomeListActivity to a HomePresenter using the view and service supplied by one
 * HomeModule. The Builder collects the module. initialize turns its two provides methods into
 * providers, feeds the service provider into the presenter's members injector, and combines that
 * injector with the view provider into a presenter provider. That provider backs the activity's
 * members injector, which inject calls. No provider here caches its result.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.model.HomeService;
import com.lorverix.sportstravel.app.home.presenter.HomeContract;
import com.lorverix.sportstravel.app.home.presenter.HomePresenter;
import com.lorverix.sportstravel.app.home.presenter.HomePresenter_Factory;
import com.lorverix.sportstravel.app.home.presenter.HomePresenter_MembersInjector;
import com.lorverix.sportstravel.app.home.view.HomeListActivity;
import com.lorverix.sportstravel.app.home.view.HomeListActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.HomeModule;
import com.lorverix.sportstravel.di.modules.HomeModule_ProvideHomeServiceFactory;
import com.lorverix.sportstravel.di.modules.HomeModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeService> provideHomeServiceProvider;
  private MembersInjector<HomePresenter> homePresenterMembersInjector;
  private Provider<HomeContract.View> provideViewProvider;
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<HomeListActivity> homeListActivityMembersInjector;

  /**
   * Private constructor; Builder.build is the only path in, and it has already verified the
   * module.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later steps read earlier fields, so the order is fixed. Putting the presenter factory first
   * would capture null for both of its inputs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideHomeServiceProvider =
        HomeModule_ProvideHomeServiceFactory.create(builder.homeModule);
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(provideHomeServiceProvider);
    this.provideViewProvider =
        HomeModule_ProvideViewFactory.create(builder.homeModule);
    this.homePresenterProvider =
        HomePresenter_Factory.create(homePresenterMembersInjector, provideViewProvider);
    this.homeListActivityMembersInjector =
        HomeListActivity_MembersInjector.create(homePresenterProvider);
  }

  /**
   * Performs no work itself beyond handing the activity to the prepared members injector.
   */
  @Override
  public void inject(HomeListActivity homeListActivity) {
    homeListActivityMembersInjector.injectMembers(homeListActivity);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private Builder() {}

    /**
     * A build without homeModule fails with IllegalStateException, naming the module's canonical
     * class name in the message.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Null is refused immediately by checkNotNull; the setter returns the builder so calls can be
     * chained.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }
  }
}
