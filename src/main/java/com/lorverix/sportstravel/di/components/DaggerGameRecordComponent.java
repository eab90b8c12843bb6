/*
 * Connects a GameRecordActivity to its presenter and that presenter's dependencies. The Builder
 * takes one GameRecordModule, and initialize chains the module's providers into a presenter
 * provider. The user service provider feeds the presenter's members injector. That injector plus
 * the view provider make the presenter provider, which in turn feeds the activity's members
 * injector. inject hands the activity to the end of that chain. All five fields are set once
 * during construction and only read afterwards. None of the providers is wrapped in a caching
 * holder here, so how often objects are created is left to each factory.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.info.model.UserService;
import com.lorverix.sportstravel.app.user.info.presenter.GameRecordContract;
import com.lorverix.sportstravel.app.user.info.presenter.GameRecordPresenter;
import com.lorverix.sportstravel.app.user.info.presenter.GameRecordPresenter_Factory;
import com.lorverix.sportstravel.app.user.info.presenter.GameRecordPresenter_MembersInjector;
import com.lorverix.sportstravel.app.user.info.view.GameRecordActivity;
import com.lorverix.sportstravel.app.user.info.view.GameRecordActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.GameRecordModule;
import com.lorverix.sportstravel.di.modules.GameRecordModule_ProvideUserServiceFactory;
import com.lorverix.sportstravel.di.modules.GameRecordModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameRecordComponent implements GameRecordComponent {
  private Provider<UserService> provideUserServiceProvider;
  private MembersInjector<GameRecordPresenter> gameRecordPresenterMembersInjector;
  private Provider<GameRecordContract.View> provideViewProvider;
  private Provider<GameRecordPresenter> gameRecordPresenterProvider;
  private MembersInjector<GameRecordActivity> gameRecordActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked that the
   * module is present.
   */
  private DaggerGameRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each assignment reads a field set by an earlier one. Moving the presenter
   * factory line above the view provider line, for example, would hand the factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideUserServiceProvider =
        GameRecordModule_ProvideUserServiceFactory.create(builder.gameRecordModule);
    this.gameRecordPresenterMembersInjector =
        GameRecordPresenter_MembersInjector.create(provideUserServiceProvider);
    this.provideViewProvider =
        GameRecordModule_ProvideViewFactory.create(builder.gameRecordModule);
    this.gameRecordPresenterProvider =
        GameRecordPresenter_Factory.create(gameRecordPresenterMembersInjector, provideViewProvider);
    this.gameRecordActivityMembersInjector =
        GameRecordActivity_MembersInjector.create(gameRecordPresenterProvider);
  }

  /**
   * All field injection for the activity goes through the injector built in initialize, so inject
   * adds no logic of its own.
   */
  @Override
  public void inject(GameRecordActivity gameRecordActivity) {
    gameRecordActivityMembersInjector.injectMembers(gameRecordActivity);
  }

  public static final class Builder {
    private GameRecordModule gameRecordModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when gameRecordModule was never called, because both module
     * providers need that module.
     */
    public GameRecordComponent build() {
      if (gameRecordModule == null) {
        throw new IllegalStateException(GameRecordModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameRecordComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, so a null module fails here with
     * NullPointerException rather than slipping past build's null check as "not set".
     */
    public Builder gameRecordModule(GameRecordModule gameRecordModule) {
      this.gameRecordModule = Preconditions.checkNotNull(gameRecordModule);
      return this;
    }
  }
}
