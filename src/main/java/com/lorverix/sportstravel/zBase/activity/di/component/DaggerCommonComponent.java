/*
 * Implements CommonComponent by wiring every provider and members injector once, at construction.
 * The Builder must be given the app component. Then initialize creates two forwarding factories
 * that ask that component for the API client and the animation utilities, puts a presenter factory
 * for each screen on top of the API client provider, and wraps those in one members injector per
 * screen. After that, each inject call just hands the screen to its prepared injector, so no
 * wiring happens per call.
 */
package com.lorverix.sportstravel.zBase.activity.di.component;

import com.lorverix.sportstravel.app.dxhome.presenter.DxCertificatePresenter;
import com.lorverix.sportstravel.app.dxhome.presenter.DxCertificatePresenter_Factory;
import com.lorverix.sportstravel.app.dxhome.presenter.DxCitySelectPresenter;
import com.lorverix.sportstravel.app.dxhome.presenter.DxCitySelectPresenter_Factory;
import com.lorverix.sportstravel.app.dxhome.presenter.DxHomePresenter;
import com.lorverix.sportstravel.app.dxhome.presenter.DxHomePresenter_Factory;
import com.lorverix.sportstravel.app.dxhome.presenter.DxLaunchPresenter;
import com.lorverix.sportstravel.app.dxhome.presenter.DxLaunchPresenter_Factory;
import com.lorverix.sportstravel.app.dxhome.presenter.DxSearchPresenter;
import com.lorverix.sportstravel.app.dxhome.presenter.DxSearchPresenter_Factory;
import com.lorverix.sportstravel.app.dxhome.presenter.DxStartPresenter;
import com.lorverix.sportstravel.app.dxhome.presenter.DxStartPresenter_Factory;
import com.lorverix.sportstravel.app.dxhome.presenter.DxUserPresenter;
import com.lorverix.sportstravel.app.dxhome.presenter.DxUserPresenter_Factory;
import com.lorverix.sportstravel.app.dxhome.view.DxCertificationActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxCertificationActivity_MembersInjector;
import com.lorverix.sportstravel.app.dxhome.view.DxCitySelectActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxCitySelectActivity_MembersInjector;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeFragment;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeFragment_MembersInjector;
import com.lorverix.sportstravel.app.dxhome.view.DxLaunchFragment;
import com.lorverix.sportstravel.app.dxhome.view.DxLaunchFragment_MembersInjector;
import com.lorverix.sportstravel.app.dxhome.view.DxSearchActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxSearchActivity_MembersInjector;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity_MembersInjector;
import com.lorverix.sportstravel.app.dxhome.view.DxUserFragment;
import com.lorverix.sportstravel.app.dxhome.view.DxUserFragment_MembersInjector;
import com.lorverix.sportstravel.app.student.presenter.DxStudentInfoEditPresenter;
import com.lorverix.sportstravel.app.student.presenter.DxStudentInfoEditPresenter_Factory;
import com.lorverix.sportstravel.app.student.view.DxStudentInfoEditActivity;
import com.lorverix.sportstravel.app.student.view.DxStudentInfoEditActivity_MembersInjector;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommonComponent extends CommonComponent {
  /**
   * Every provider and injector field is assigned only inside initialize and is never replaced
   * afterwards.
   */
  private Provider<DxHomePresenter> dxHomePresenterProvider;

  private MembersInjector<DxHomeFragment> dxHomeFragmentMembersInjector;

  private Provider<DxUserPresenter> dxUserPresenterProvider;

  private MembersInjector<DxUserFragment> dxUserFragmentMembersInjector;

  private Provider<DxSearchPresenter> dxSearchPresenterProvider;

  private Provider<MyAnimationUtils> getAnimationUtilsProvider;

  private MembersInjector<DxSearchActivity> dxSearchActivityMembersInjector;

  private Provider<DxStartPresenter> dxStartPresenterProvider;

  private MembersInjector<DxStartActivity> dxStartActivityMembersInjector;

  private Provider<DxCertificatePresenter> dxCertificatePresenterProvider;

  private MembersInjector<DxCertificationActivity> dxCertificationActivityMembersInjector;

  private Provider<DxLaunchPresenter> dxLaunchPresenterProvider;

  private MembersInjector<DxLaunchFragment> dxLaunchFragmentMembersInjector;

  private Provider<DxCitySelectPresenter> dxCitySelectPresenterProvider;

  private MembersInjector<DxCitySelectActivity> dxCitySelectActivityMembersInjector;

  private Provider<DxStudentInfoEditPresenter> dxStudentInfoEditPresenterProvider;

  private MembersInjector<DxStudentInfoEditActivity> dxStudentInfoEditActivityMembersInjector;

  /**
   * Declared last but assigned first in initialize, because every presenter factory except the
   * student-edit one takes it as an argument.
   */
  private Provider<FirstApiClient> getFirstApiClientProvider;

  /**
   * Private so that only Builder.build can construct it, and build has already checked that the
   * app component is set.
   */
  private DaggerCommonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each create call receives the field's current value, so a provider
   * used before its assignment would be captured as null. That is why the API client and animation
   * factories come before the factories and injectors that use them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the builder's app component once, then asks it again on each get; a null result is
    // turned into an exception with the message below rather than being handed to a presenter.
    this.getFirstApiClientProvider =
        new Factory<FirstApiClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FirstApiClient get() {
            return Preconditions.checkNotNull(
                appComponent.getFirstApiClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op members injector means the presenter gets no field injection after it is built;
    // the API client provider is its only supplied dependency.
    this.dxHomePresenterProvider =
        DxHomePresenter_Factory.create(
            MembersInjectors.<DxHomePresenter>noOp(), getFirstApiClientProvider);
    this.dxHomeFragmentMembersInjector =
        DxHomeFragment_MembersInjector.create(dxHomePresenterProvider);
    this.dxUserPresenterProvider =
        DxUserPresenter_Factory.create(
            MembersInjectors.<DxUserPresenter>noOp(), getFirstApiClientProvider);
    this.dxUserFragmentMembersInjector =
        DxUserFragment_MembersInjector.create(dxUserPresenterProvider);
    // Same forwarding pattern as the API client factory. All five activity injectors below take
    // it, and none of the three fragment injectors do.
    this.getAnimationUtilsProvider =
        new Factory<MyAnimationUtils>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MyAnimationUtils get() {
            return Preconditions.checkNotNull(
                appComponent.getAnimationUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dxSearchPresenterProvider =
        DxSearchPresenter_Factory.create(
            MembersInjectors.<DxSearchPresenter>noOp(), getFirstApiClientProvider);
    // Arguments follow the injector's create signature: animation utilities first, then the
    // presenter provider, the same order the other activity injectors use.
    this.dxSearchActivityMembersInjector =
        DxSearchActivity_MembersInjector.create(
            getAnimationUtilsProvider, dxSearchPresenterProvider);
    this.dxStartPresenterProvider =
        DxStartPresenter_Factory.create(
            MembersInjectors.<DxStartPresenter>noOp(), getFirstApiClientProvider);
    this.dxStartActivityMembersInjector =
        DxStartActivity_MembersInjector.create(getAnimationUtilsProvider, dxStartPresenterProvider);
    this.dxCertificatePresenterProvider =
        DxCertificatePresenter_Factory.create(
            MembersInjectors.<DxCertificatePresenter>noOp(), getFirstApiClientProvider);
    this.dxCertificationActivityMembersInjector =
        DxCertificationActivity_MembersInjector.create(
            getAnimationUtilsProvider, dxCertificatePresenterProvider);
    this.dxLaunchPresenterProvider =
        DxLaunchPresenter_Factory.create(
            MembersInjectors.<DxLaunchPresenter>noOp(), getFirstApiClientProvider);
    this.dxLaunchFragmentMembersInjector =
        DxLaunchFragment_MembersInjector.create(dxLaunchPresenterProvider);
    this.dxCitySelectPresenterProvider =
        DxCitySelectPresenter_Factory.create(
            MembersInjectors.<DxCitySelectPresenter>noOp(), getFirstApiClientProvider);
    this.dxCitySelectActivityMembersInjector =
        DxCitySelectActivity_MembersInjector.create(
            getAnimationUtilsProvider, dxCitySelectPresenterProvider);
    // The only presenter factory built without the API client provider.
    this.dxStudentInfoEditPresenterProvider =
        DxStudentInfoEditPresenter_Factory.create(
            MembersInjectors.<DxStudentInfoEditPresenter>noOp());
    this.dxStudentInfoEditActivityMembersInjector =
        DxStudentInfoEditActivity_MembersInjector.create(
            getAnimationUtilsProvider, dxStudentInfoEditPresenterProvider);
  }

  /**
   * Fills the fragment's injected fields from the providers wired in initialize; those fields stay
   * unset until a screen has been passed here.
   */
  @Override
  public void inject(DxHomeFragment appfragment) {
    dxHomeFragmentMembersInjector.injectMembers(appfragment);
  }

  @Override
  public void inject(DxUserFragment appfragment) {
    dxUserFragmentMembersInjector.injectMembers(appfragment);
  }

  @Override
  public void inject(DxSearchActivity appfragment) {
    dxSearchActivityMembersInjector.injectMembers(appfragment);
  }

  @Override
  public void inject(DxStartActivity appfragment) {
    dxStartActivityMembersInjector.injectMembers(appfragment);
  }

  @Override
  public void inject(DxCertificationActivity appfragment) {
    dxCertificationActivityMembersInjector.injectMembers(appfragment);
  }

  @Override
  public void inject(DxLaunchFragment appfragment) {
    dxLaunchFragmentMembersInjector.injectMembers(appfragment);
  }

  @Override
  public void inject(DxCitySelectActivity appfragment) {
    dxCitySelectActivityMembersInjector.injectMembers(appfragment);
  }

  @Override
  public void inject(DxStudentInfoEditActivity appfragment) {
    dxStudentInfoEditActivityMembersInjector.injectMembers(appfragment);
  }

  /**
   * Collects the component's single dependency; a builder is obtained only through
   * DaggerCommonComponent.builder().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public CommonComponent build() {
      // Catches a build where appComponent was never called, failing here instead of later inside
      // a forwarding factory.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so the check in build only ever catches a setter that was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
