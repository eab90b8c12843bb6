/*
 * Wires up a MainListActivity with a MainListPresenter built from a MainListService and a
 * MainListContract.View, both supplied by the MainListModule set on the Builder. initialize links
 * the factories: the service provider feeds the presenter members injector, the presenter factory
 * joins that injector with the view provider, and the activity injector draws presenters from that
 * factory. The required call order is builder(), mainListModule(...), build(), then
 * inject(activity).
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.mainlist.MainListActivity;
import com.lorverix.sportstravel.app.mainlist.MainListActivity_MembersInjector;
import com.lorverix.sportstravel.app.mainlist.MainListContract;
import com.lorverix.sportstravel.app.mainlist.MainListPresenter;
import com.lorverix.sportstravel.app.mainlist.MainListPresenter_Factory;
import com.lorverix.sportstravel.app.mainlist.MainListPresenter_MembersInjector;
import com.lorverix.sportstravel.app.mainlist.model.MainListService;
import com.lorverix.sportstravel.di.modules.MainListModule;
import com.lorverix.sportstravel.di.modules.MainListModule_ProvideMainListServiceFactory;
import com.lorverix.sportstravel.di.modules.MainListModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainListComponent implements MainListComponent {
  private Provider<MainListService> provideMainListServiceProvider;
  private MembersInjector<MainListPresenter> mainListPresenterMembersInjector;
  private Provider<MainListContract.View> provideViewProvider;
  private Provider<MainListPresenter> mainListPresenterProvider;
  private MembersInjector<MainListActivity> mainListActivityMembersInjector;

  private DaggerMainListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each create call reads providers or injectors
   * set by earlier lines. The module is read twice from the builder, for the service and for the
   * view.
   */
  private void initialize(final Builder builder) {

    this.provideMainListServiceProvider =
        MainListModule_ProvideMainListServiceFactory.create(builder.mainListModule);
    this.mainListPresenterMembersInjector =
        MainListPresenter_MembersInjector.create(provideMainListServiceProvider);
    this.provideViewProvider =
        MainListModule_ProvideViewFactory.create(builder.mainListModule);
    // This needs both the service injector and the view provider, so it must come after both.
    this.mainListPresenterProvider = MainListPresenter_Factory.create(mainListPresenterMembersInjector, provideViewProvider);
    this.mainListActivityMembersInjector =
        MainListActivity_MembersInjector.create(mainListPresenterProvider);
  }

  /**
   * Fills the activity's fields through the injector built on mainListPresenterProvider.
   */
  @Override
  public void inject(MainListActivity activity) {
    mainListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainListModule mainListModule;

    private Builder() {}

    /**
     * With no module set, this throws IllegalStateException whose message is the module's
     * canonical class name followed by " must be set".
     */
    public MainListComponent build() {
      if (mainListModule == null) {
        throw new IllegalStateException(MainListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainListComponent(this);
    }

    /**
     * A null module fails here through checkNotNull. A repeated call replaces the module, and the
     * builder is returned for chaining.
     */
    public Builder mainListModule(MainListModule mainListModule) {
      this.mainListModule = Preconditions.checkNotNull(mainListModule);
      return this;
    }
  }
}
