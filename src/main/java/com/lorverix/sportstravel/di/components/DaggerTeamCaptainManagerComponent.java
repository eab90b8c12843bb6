/*
 * Offers a team-captain-manager component whose inject leaves the activity untouched, because it
 * uses Dagger's no-op members injector. The builder requires an AppComponent, and build() throws
 * if none was given. It accepts a TeamCaptainManagerModule but only null-checks it and does not
 * keep it.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.team.zs.view.TeamCaptainManagerActivity;
import com.lorverix.sportstravel.di.modules.TeamCaptainManagerModule;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerTeamCaptainManagerComponent implements TeamCaptainManagerComponent {
    private DaggerTeamCaptainManagerComponent(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TeamCaptainManagerActivity teamCaptainManagerActivity) {
        // Applies the no-op injector, so no field of the activity is set by this call.
        MembersInjectors.<TeamCaptainManagerActivity>noOp().injectMembers(teamCaptainManagerActivity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming AppComponent when appComponent was never called. The
         * module setter has no effect on this check.
         */
        public TeamCaptainManagerComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTeamCaptainManagerComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder teamCaptainManagerModule(TeamCaptainManagerModule teamCaptainManagerModule) {
            Preconditions.checkNotNull(teamCaptainManagerModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected here, so build's check only fails when this method was skipped.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
