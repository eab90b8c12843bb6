/*
 * Declares a component, configured by RegisterModule, whose inject fills a RegisterActivity's
 * injected members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.login.view.RegisterActivity;
import com.lorverix.sportstravel.di.modules.RegisterModule;

import dagger.Component;

@Component(modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);

}
