/*
 * Dagger component that injects a GameNicknameActivity. It reuses the CurrentService type, but
 * both that service and the GameNicknameContract.View come from the GameNicknameModule set on the
 * Builder. initialize builds the presenter's members injector from the service and passes it with
 * the view to GameNicknamePresenter_Factory. The resulting presenter provider backs the activity's
 * members injector.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.current.model.CurrentService;
import com.lorverix.sportstravel.app.current.presenter.GameNicknameContract;
import com.lorverix.sportstravel.app.current.presenter.GameNicknamePresenter;
import com.lorverix.sportstravel.app.current.presenter.GameNicknamePresenter_Factory;
import com.lorverix.sportstravel.app.current.presenter.GameNicknamePresenter_MembersInjector;
import com.lorverix.sportstravel.app.current.view.GameNicknameActivity;
import com.lorverix.sportstravel.app.current.view.GameNicknameActivity_MembersInjector;
import com.lorverix.sportstravel.di.modules.GameNicknameModule;
import com.lorverix.sportstravel.di.modules.GameNicknameModule_ProvideCurrentServiceFactory;
import com.lorverix.sportstravel.di.modules.GameNicknameModule_ProvideViewFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameNicknameComponent implements GameNicknameComponent {
  private Provider<CurrentService> provideCurrentServiceProvider;
  private MembersInjector<GameNicknamePresenter> gameNicknamePresenterMembersInjector;
  private Provider<GameNicknameContract.View> provideViewProvider;
  private Provider<GameNicknamePresenter> gameNicknamePresenterProvider;
  private MembersInjector<GameNicknameActivity> gameNicknameActivityMembersInjector;

  private DaggerGameNicknameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This line must come first, since the presenter members injector just below is built from
    // this service provider.
    this.provideCurrentServiceProvider =
        GameNicknameModule_ProvideCurrentServiceFactory.create(builder.gameNicknameModule);
    this.gameNicknamePresenterMembersInjector =
        GameNicknamePresenter_MembersInjector.create(provideCurrentServiceProvider);
    this.provideViewProvider =
        GameNicknameModule_ProvideViewFactory.create(builder.gameNicknameModule);
    // Combines the members injector and the view provider, so each presenter gets both its view
    // and its service.
    this.gameNicknamePresenterProvider =
        GameNicknamePresenter_Factory.create(gameNicknamePresenterMembersInjector, provideViewProvider);
    this.gameNicknameActivityMembersInjector =
        GameNicknameActivity_MembersInjector.create(gameNicknamePresenterProvider);
  }

  @Override
  public void inject(GameNicknameActivity gameNicknameActivity) {
    // Runs the injector prepared once in initialize on the given activity.
    gameNicknameActivityMembersInjector.injectMembers(gameNicknameActivity);
  }

  public static final class Builder {
    private GameNicknameModule gameNicknameModule;

    private Builder() {}

    public GameNicknameComponent build() {
      // Build fails right away when no module was set, naming GameNicknameModule, instead of
      // failing later inside injection.
      if (gameNicknameModule == null) {
        throw new IllegalStateException(GameNicknameModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameNicknameComponent(this);
    }

    public Builder gameNicknameModule(GameNicknameModule gameNicknameModule) {
      // A null module is rejected immediately, so build only has to detect a setter that was never
      // called.
      this.gameNicknameModule = Preconditions.checkNotNull(gameNicknameModule);
      return this;
    }
  }
}
