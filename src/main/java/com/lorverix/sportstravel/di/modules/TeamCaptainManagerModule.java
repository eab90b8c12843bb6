/*
 * Dagger module that stores the TeamCaptainManagerActivity passed to its constructor and declares
 * no @Provides methods.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.team.zs.view.TeamCaptainManagerActivity;

import dagger.Module;

@Module
public class TeamCaptainManagerModule {

    private TeamCaptainManagerActivity activity;

    public TeamCaptainManagerModule(TeamCaptainManagerActivity activity) {
        this.activity = activity;
    }

}
