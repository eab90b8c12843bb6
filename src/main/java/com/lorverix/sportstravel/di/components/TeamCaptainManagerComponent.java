/*
 * Dagger component with activity scope that takes bindings from AppComponent and
 * TeamCaptainManagerModule and uses them to fill the injected fields of
 * TeamCaptainManagerActivity.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.team.zs.view.TeamCaptainManagerActivity;
import com.lorverix.sportstravel.di.modules.TeamCaptainManagerModule;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.application.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = TeamCaptainManagerModule.class)
public interface TeamCaptainManagerComponent {
    void inject(TeamCaptainManagerActivity activity);
}
