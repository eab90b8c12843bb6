/*
 * Prepares SearchActivity's presenter and dependencies from one SearchModule. initialize derives a
 * SearchService provider and a view provider from the module. The service provider goes into the
 * presenter's members injector, and the presenter factory takes that injector together with the
 * view provider. The presenter provider then backs SearchActivity's members injector, which inject
 * invokes. Fields are assigned once during construction; this component keeps no other state.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.model.SearchService;
import com.lorverix.sportstravel.app.home.presenter.SearchContract;
import com.lorverix.sportstravel.app.home.presenter.SearchPresenter;
import com.lorverix.sportstravel.app.home.presenter.SearchPresenter_Factory;
import com.lorverix.sportstravel.app.home.presenter.SearchPresenter_MembersInjector;
import com.lorverix.sportstravel.app.home.view.SearchActivity;
import com.lorverix.sportstravel.app.home.view.SearchActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.SearchModule;
import com.lorverix.sportstravel.di.modules.SearchModule_ProvideSearchServiceFactory;
import com.lorverix.sportstravel.di.modules.SearchModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<SearchService> provideSearchServiceProvider;
  private MembersInjector<SearchPresenter> searchPresenterMembersInjector;
  private Provider<SearchContract.View> provideViewProvider;
  private Provider<SearchPresenter> searchPresenterProvider;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  /**
   * Instances exist only via Builder.build, so searchModule is non-null whenever initialize runs.
   */
  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line uses the result of an earlier one, so the statement order cannot change without
   * passing null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideSearchServiceProvider =
        SearchModule_ProvideSearchServiceFactory.create(builder.searchModule);
    this.searchPresenterMembersInjector =
        SearchPresenter_MembersInjector.create(provideSearchServiceProvider);
    this.provideViewProvider =
        SearchModule_ProvideViewFactory.create(builder.searchModule);
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(searchPresenterMembersInjector, provideViewProvider);
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(searchPresenterProvider);
  }

  /**
   * Hands the activity straight to the members injector built during initialize.
   */
  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming SearchModule when searchModule was never called.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    /**
     * Guards against null with checkNotNull and returns the builder for chaining.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }
  }
}
