/*
 * Dagger component that injects a FindsThemeListActivity. The FindsThemeListModule set on the
 * Builder supplies both a FindsService and a FindsThemeListContract.View. initialize builds the
 * presenter's members injector from the service and combines it with the view in
 * FindsThemeListPresenter_Factory. The resulting presenter provider feeds the activity's members
 * injector, which inject then runs.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.current.model.FindsService;
import com.lorverix.sportstravel.app.current.presenter.FindsThemeListContract;
import com.lorverix.sportstravel.app.current.presenter.FindsThemeListPresenter;
import com.lorverix.sportstravel.app.current.presenter.FindsThemeListPresenter_Factory;
import com.lorverix.sportstravel.app.current.presenter.FindsThemeListPresenter_MembersInjector;
import com.lorverix.sportstravel.app.current.view.FindsThemeListActivity;
import com.lorverix.sportstravel.app.current.view.FindsThemeListActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.FindsThemeListModule;
import com.lorverix.sportstravel.di.modules.FindsThemeListModule_ProvideFindsServiceFactory;
import com.lorverix.sportstravel.di.modules.FindsThemeListModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindsThemeListComponent implements FindsThemeListComponent {
  private Provider<FindsService> provideFindsServiceProvider;
  private MembersInjector<FindsThemeListPresenter> findsThemeListPresenterMembersInjector;
  private Provider<FindsThemeListContract.View> provideViewProvider;
  private Provider<FindsThemeListPresenter> findsThemeListPresenterProvider;
  private MembersInjector<FindsThemeListActivity> findsThemeListActivityMembersInjector;

  private DaggerFindsThemeListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are assigned in dependency order: service, presenter members injector, view,
    // presenter, activity injector; each line reads only fields set earlier.
    this.provideFindsServiceProvider =
        FindsThemeListModule_ProvideFindsServiceFactory.create(builder.findsThemeListModule);
    this.findsThemeListPresenterMembersInjector =
        FindsThemeListPresenter_MembersInjector.create(provideFindsServiceProvider);
    this.provideViewProvider =
        FindsThemeListModule_ProvideViewFactory.create(builder.findsThemeListModule);
    // The factory receives the members injector so the presenter gets its FindsService after it is
    // built with the view.
    this.findsThemeListPresenterProvider =
        FindsThemeListPresenter_Factory.create(findsThemeListPresenterMembersInjector, provideViewProvider);
    this.findsThemeListActivityMembersInjector =
        FindsThemeListActivity_MembersInjector.create(findsThemeListPresenterProvider);
  }

  @Override
  public void inject(FindsThemeListActivity activity) {
    // Runs the activity injector built once in initialize, so repeated inject calls reuse the same
    // provider chain.
    findsThemeListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FindsThemeListModule findsThemeListModule;

    private Builder() {}

    public FindsThemeListComponent build() {
      // Without this module no binding can be created, so build stops with an
      // IllegalStateException that names the missing class.
      if (findsThemeListModule == null) {
        throw new IllegalStateException(FindsThemeListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindsThemeListComponent(this);
    }

    public Builder findsThemeListModule(FindsThemeListModule findsThemeListModule) {
      // checkNotNull fails at once on null, and returning this lets the setter and build be
      // chained.
      this.findsThemeListModule = Preconditions.checkNotNull(findsThemeListModule);
      return this;
    }
  }
}
