/*
 * Gives HomeAllDescriptionActivity an inject method that fills in nothing: the component holds no
 * providers, and inject runs a no-op members injector. create() is shorthand for
 * builder().build(), and build never fails, because no module is required.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.home.view.HomeAllDescriptionActivity;
import com.lorverix.sportstravel.di.modules.HomeAllDescriptionModule;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerHomeAllDescriptionComponent implements HomeAllDescriptionComponent {
  private DaggerHomeAllDescriptionComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  public static HomeAllDescriptionComponent create() {
    return builder().build();
  }

  @Override
  public void inject(HomeAllDescriptionActivity activity) {
    // The no-op injector leaves the activity unchanged.
    MembersInjectors.<HomeAllDescriptionActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private Builder() {}

    public HomeAllDescriptionComponent build() {
      return new DaggerHomeAllDescriptionComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder homeAllDescriptionModule(HomeAllDescriptionModule homeAllDescriptionModule) {
      // The module is checked for null and then dropped, because no field keeps it.
      Preconditions.checkNotNull(homeAllDescriptionModule);
      return this;
    }
  }
}
