/*
 * Builds the object graph for a HomeActFragment from one HomeActModule. initialize turns the
 * module into a HomeService provider and a view provider. The service provider feeds the
 * presenter's members injector, and the presenter factory combines that injector with the view
 * provider. The fragment's members injector is then built on the presenter provider, and inject
 * simply delegates to it. The fields form a one-way chain, each built from earlier ones, and stay
 * fixed after construction.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.model.HomeService;
import com.lorverix.sportstravel.app.home.presenter.HomeActContract;
import com.lorverix.sportstravel.app.home.presenter.HomeActPresenter;
import com.lorverix.sportstravel.app.home.presenter.HomeActPresenter_Factory;
import com.lorverix.sportstravel.app.home.presenter.HomeActPresenter_MembersInjector;
import com.lorverix.sportstravel.app.home.view.HomeActFragment;
import com.lorverix.sportstravel.app.home.view.HomeActFragment_MembersInjector;
import com.lorverix.sportstravel.di.modules.HomeActModule;
import com.lorverix.sportstravel.di.modules.HomeActModule_ProvideHomeServiceFactory;
import com.lorverix.sportstravel.di.modules.HomeActModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeActComponent implements HomeActComponent {
  private Provider<HomeService> provideHomeServiceProvider;
  private MembersInjector<HomeActPresenter> homeActPresenterMembersInjector;
  private Provider<HomeActContract.View> provideViewProvider;
  private Provider<HomeActPresenter> homeActPresenterProvider;
  private MembersInjector<HomeActFragment> homeActFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, so the module is known to be non-null by the time
   * initialize reads it.
   */
  private DaggerHomeActComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step consumes the field assigned just before it. Reordering the lines would pass a null
   * provider or injector into a factory's create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideHomeServiceProvider =
        HomeActModule_ProvideHomeServiceFactory.create(builder.homeActModule);
    this.homeActPresenterMembersInjector =
        HomeActPresenter_MembersInjector.create(provideHomeServiceProvider);
    this.provideViewProvider =
        HomeActModule_ProvideViewFactory.create(builder.homeActModule);
    this.homeActPresenterProvider =
        HomeActPresenter_Factory.create(homeActPresenterMembersInjector, provideViewProvider);
    this.homeActFragmentMembersInjector =
        HomeActFragment_MembersInjector.create(homeActPresenterProvider);
  }

  /**
   * Delegates entirely to the injector built in initialize; calling it repeatedly reuses the same
   * chain of providers.
   */
  @Override
  public void inject(HomeActFragment homeActFragment) {
    homeActFragmentMembersInjector.injectMembers(homeActFragment);
  }

  public static final class Builder {
    private HomeActModule homeActModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when homeActModule was never set, since the service and view
     * providers both read it.
     */
    public HomeActComponent build() {
      if (homeActModule == null) {
        throw new IllegalStateException(HomeActModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeActComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on a null module here, so build's null check only
     * catches the case where this setter was never called.
     */
    public Builder homeActModule(HomeActModule homeActModule) {
      this.homeActModule = Preconditions.checkNotNull(homeActModule);
      return this;
    }
  }
}
