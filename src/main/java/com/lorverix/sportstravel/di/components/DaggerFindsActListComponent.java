/*
 * Dagger component that injects a FindsActListActivity. The Builder needs a FindsActListModule.
 * From that module, initialize gets a FindsService provider and a FindsActListContract.View
 * provider, and builds a presenter members injector from the service.
 * FindsActListPresenter_Factory combines the injector and the view into a presenter provider. The
 * activity's members injector is built on top of that presenter provider.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.current.model.FindsService;
import com.lorverix.sportstravel.app.current.presenter.FindsActListContract;
import com.lorverix.sportstravel.app.current.presenter.FindsActListPresenter;
import com.lorverix.sportstravel.app.current.presenter.FindsActListPresenter_Factory;
import com.lorverix.sportstravel.app.current.presenter.FindsActListPresenter_MembersInjector;
import com.lorverix.sportstravel.app.current.view.FindsActListActivity;
import com.lorverix.sportstravel.app.current.view.FindsActListActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.FindsActListModule;
import com.lorverix.sportstravel.di.modules.FindsActListModule_ProvideFindsServiceFactory;
import com.lorverix.sportstravel.di.modules.FindsActListModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindsActListComponent implements FindsActListComponent {
  private Provider<FindsService> provideFindsServiceProvider;
  private MembersInjector<FindsActListPresenter> findsActListPresenterMembersInjector;
  private Provider<FindsActListContract.View> provideViewProvider;
  private Provider<FindsActListPresenter> findsActListPresenterProvider;
  private MembersInjector<FindsActListActivity> findsActListActivityMembersInjector;

  private DaggerFindsActListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module is passed to both factories here and below, so the service and the view come from
    // the same module instance given to the Builder.
    this.provideFindsServiceProvider =
        FindsActListModule_ProvideFindsServiceFactory.create(builder.findsActListModule);
    this.findsActListPresenterMembersInjector =
        FindsActListPresenter_MembersInjector.create(provideFindsServiceProvider);
    this.provideViewProvider =
        FindsActListModule_ProvideViewFactory.create(builder.findsActListModule);
    // Depends on the two fields assigned just above; if those lines are moved below this one, null
    // providers are passed in.
    this.findsActListPresenterProvider =
        FindsActListPresenter_Factory.create(findsActListPresenterMembersInjector, provideViewProvider);
    this.findsActListActivityMembersInjector =
        FindsActListActivity_MembersInjector.create(findsActListPresenterProvider);
  }

  @Override
  public void inject(FindsActListActivity activity) {
    // Only applies the injector prepared in initialize; no providers are created per call.
    findsActListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FindsActListModule findsActListModule;

    private Builder() {}

    public FindsActListComponent build() {
      // A missing module is reported when build is called, naming the module class, rather than as
      // a null failure during injection.
      if (findsActListModule == null) {
        throw new IllegalStateException(FindsActListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindsActListComponent(this);
    }

    public Builder findsActListModule(FindsActListModule findsActListModule) {
      // A null argument is rejected here, so the field is null only when this setter was never
      // called.
      this.findsActListModule = Preconditions.checkNotNull(findsActListModule);
      return this;
    }
  }
}
