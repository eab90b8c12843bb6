/*
 * Declares a component, configured by RegisterConfirmModule, whose inject fills a
 * RegisterConfirmActivity's injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.login.view.RegisterConfirmActivity;
import com.lorverix.sportstravel.di.modules.RegisterConfirmModule;

import dagger.Component;

@Component(modules = RegisterConfirmModule.class)
public interface RegisterConfirmComponent {
    void inject(RegisterConfirmActivity registerConfirmActivity);
}
